/*
 * Stores the thumbs as the fractions normalizedMin and normalizedMax in 0..1, and converts them to
 * ms with toValue and to x with toX, so the values survive a size change. A touch picks a thumb on
 * ACTION_DOWN and tracks it on every event while keeping the min_cut_time gap. It reports to the
 * listener on every action except move, and on moves too when notifyWhileDragging is set. The
 * setters clamp only against the other thumb and the ends; the gap is applied while dragging.
 */
package com.fenvetor.watermarkdog.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two thumbs over a time range [absoluteMin, absoluteMax] (ms), kept at least min_cut_time apart.
 * The thumbs' centres run from half a thumb's width to the view's width less half a thumb.
 */
public class RangeSeekBar extends View {

    public enum Thumb {MIN, MAX}

    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin, Thumb pressedThumb);
    }

    private final long absoluteMin, absoluteMax;
    private final float thumbWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double normalizedMin = 0d, normalizedMax = 1d;
    private long minCutTime;
    private boolean notifyWhileDragging;
    private Thumb pressedThumb;
    private OnRangeSeekBarChangeListener listener;

    public RangeSeekBar(Context context, long absoluteMin, long absoluteMax) {
        super(context);
        this.absoluteMin = absoluteMin;
        this.absoluteMax = absoluteMax;
        // Thumb width of 12 dp in px; it also sets the default height (five thumb widths) and the
        // track insets.
        thumbWidth = 12 * context.getResources().getDisplayMetrics().density;
    }

    public void setMin_cut_time(long minCutTime) {
        this.minCutTime = minCutTime;
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public long getSelectedMinValue() {
        return toValue(normalizedMin);
    }

    public long getSelectedMaxValue() {
        return toValue(normalizedMax);
    }

    /** Clamped into [absoluteMin, selected max]. */
    public void setSelectedMinValue(long value) {
        normalizedMin = Math.max(0d, Math.min(toNormalized(value), normalizedMax));
        invalidate();
    }

    /** Clamped into [selected min, absoluteMax]. */
    public void setSelectedMaxValue(long value) {
        normalizedMax = Math.min(1d, Math.max(toNormalized(value), normalizedMin));
        invalidate();
    }

    private long range() {
        // At least 1, so the conversions never divide by zero when absoluteMin equals absoluteMax.
        return Math.max(1L, absoluteMax - absoluteMin);
    }

    private long toValue(double normalized) {
        // For example, a range of 0..60000 with normalized 0.25 gives 15000.
        return absoluteMin + Math.round(normalized * range());
    }

    private double toNormalized(long value) {
        return (value - absoluteMin) / (double) range();
    }

    private float toX(double normalized) {
        // For example, a width of 312 px with thumbWidth 12 maps 0 to 6 and 1 to 306.
        return (float) (thumbWidth / 2 + normalized * (getWidth() - thumbWidth));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height is taken as given; any other mode gets five thumb widths, even when that
        // is above an AT_MOST limit.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : Math.round(thumbWidth * 5);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // The nearer thumb; of two thumbs on one spot, the one on the side of the touch.
            pressedThumb = event.getX() - toX(normalizedMin) <= toX(normalizedMax) - event.getX() ? Thumb.MIN : Thumb.MAX;
            // Stops a scrolling parent from taking the drag away.
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Events without a preceding DOWN on this view are ignored and not consumed.
        if (pressedThumb == null) return false;
        trackTouch(event.getX());
        if (action != MotionEvent.ACTION_MOVE || notifyWhileDragging) {
            // Listeners see a CANCEL reported as UP.
            int reported = action == MotionEvent.ACTION_CANCEL ? MotionEvent.ACTION_UP : action;
            if (listener != null) {
                listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue(), reported,
                        pressedThumb == Thumb.MIN, pressedThumb);
            }
        }
        // Clearing the thumb ends the gesture; the next DOWN picks a thumb again.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) pressedThumb = null;
        invalidate();
        return true;
    }

    private void trackTouch(float x) {
        // At least 1 px, so a view narrower than a thumb does not divide by zero.
        double width = Math.max(1f, getWidth() - thumbWidth);
        double normalized = Math.max(0d, Math.min(1d, (x - thumbWidth / 2) / width));
        // The gap as a fraction; for example, minCutTime 3000 over a 60000 range gives 0.05. It is
        // capped at 1.
        double gap = Math.min(1d, minCutTime / (double) range());
        if (pressedThumb == Thumb.MIN) {
            // The min thumb stops at max minus gap and at 0; for example, with max 0.5 and gap
            // 0.05, min stays at or below 0.45.
            normalizedMin = Math.max(0d, Math.min(normalized, normalizedMax - gap));
        } else {
            // The max thumb stops at min plus gap and at 1.
            normalizedMax = Math.min(1d, Math.max(normalized, normalizedMin + gap));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = toX(normalizedMin), right = toX(normalizedMax), h = getHeight();
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, left, h, paint);
        canvas.drawRect(right, 0, getWidth(), h, paint);
        paint.setColor(Color.WHITE);
        // White bars a quarter thumb thick run along the top and bottom between the thumbs, then
        // each thumb is drawn centred on its x.
        canvas.drawRect(left, 0, right, thumbWidth / 4, paint);
        canvas.drawRect(left, h - thumbWidth / 4, right, h, paint);
        canvas.drawRect(left - thumbWidth / 2, 0, left + thumbWidth / 2, h, paint);
        canvas.drawRect(right - thumbWidth / 2, 0, right + thumbWidth / 2, h, paint);
    }
}
