/*
 * Draws a trim-range selector: two draggable handles joined by top and bottom bars, a dim cover
 * outside the chosen span, and an optional thumb marking a current time. Pixel positions become
 * times through getPxTime, which spreads videoTime across the width left between the handles'
 * starting places. The handle and bar rectangles are built on the first onDraw from the measured
 * size. After that, onTouchEvent moves them, holds the span between videoMinTime and videoMaxTime,
 * reports start, end and chosen times to the listener, and redraws. Colors and sizes start from
 * constructor defaults, and layout attributes read in init can override them.
 */
package com.fenvetor.watermarkdog.widget.videocutprogressview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenvetor.watermarkdog.R;

public class VideoCutProgressView extends View {
    /**
     * These four stay null until the first onDraw builds them; until then the time getters return
     * 0.
     */
    private RectF topViewRectF;
    private RectF bottomViewRectF;
    private RectF leftViewRectF;
    private RectF rightViewRectF;
    /**
     * Scratch rectangles refilled on every draw, so onDraw allocates none after its first pass.
     */
    private RectF bgRectF = new RectF();
    private RectF leftLine1RectF = new RectF();
    private RectF leftLine2RectF = new RectF();
    private RectF rightLine1RectF = new RectF();
    private RectF rightLine2RectF = new RectF();
    private RectF thumbRectF = new RectF();

    private Paint rectPaint;
    private Paint linePaint;
    private Paint bgPaint;
    private Paint thumbPaint;
    private VideoCutProgressChangeListener progressChangeListener;

    private int borderColor;
    private int lineColor;
    private int unChooseCoverColor;
    private int topBottomHeight;
    private int leftRightWidth;
    private int lineWidth;
    private int lineHeight;
    /**
     * Which handle the current gesture moves; set on ACTION_DOWN and cleared on ACTION_UP.
     */
    private int currentDrag = DRAG_NONE;
    /**
     * Thumb position in the same time units as videoTime; drawn only while showThumb is true.
     */
    private long currentTime;
    /**
     * videoTime is the length the whole track stands for; the max and min bound the span a drag
     * may leave between the handles.
     */
    private long videoTime = 10 * 1000L;
    private long videoMaxTime = 10 * 1000L;
    private long videoMinTime = 2 * 1000L;
    private boolean showThumb;
    private int thumbWidth;
    private int thumbColor;

    private static final int DRAG_NONE = 0;   //不拖拽
    private static final int DRAG_LEFT = 1;   //拖拽左边
    private static final int DRAG_RIGHT = 2;  //拖拽右边

    /**
     * Each constructor seeds the same defaults before init, so the dp sizes are already set when
     * init uses them as fallbacks for layout attributes.
     */
    public VideoCutProgressView(Context context) {
        super(context);
        borderColor = Color.RED;
        lineColor = Color.WHITE;
        topBottomHeight = dp2px(2f);
        leftRightWidth = dp2px(10f);
        lineWidth = dp2px(2f);
        lineHeight = dp2px(30f);
        unChooseCoverColor = Color.parseColor("#40000000");
        thumbWidth = dp2px(3f);
        thumbColor = Color.WHITE;
        showThumb = false;
        currentTime = 0;

        init(context, null);
    }

    public VideoCutProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderColor = Color.RED;
        lineColor = Color.WHITE;
        topBottomHeight = dp2px(2f);
        leftRightWidth = dp2px(10f);
        lineWidth = dp2px(2f);
        lineHeight = dp2px(30f);
        unChooseCoverColor = Color.parseColor("#40000000");
        thumbWidth = dp2px(3f);
        thumbColor = Color.WHITE;
        showThumb = false;
        currentTime = 0;

        init(context, attrs);
    }

    public VideoCutProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderColor = Color.RED;
        lineColor = Color.WHITE;
        topBottomHeight = dp2px(2f);
        leftRightWidth = dp2px(10f);
        lineWidth = dp2px(2f);
        lineHeight = dp2px(30f);
        unChooseCoverColor = Color.parseColor("#40000000");
        thumbWidth = dp2px(3f);
        thumbColor = Color.WHITE;
        showThumb = false;
        currentTime = 0;

        init(context, attrs);
    }

    /**
     * Scales dp by the system display density and rounds half up; e.g. 2dp at density 2.75 gives
     * 5.5 + 0.5 = 6px.
     */
    private int dp2px(float value) {
        //获取当前手机的像素密度（1个dp对应几个px）
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);  //四舍五入取整
    }

    /**
     * Turns the thumb time back into pixels and adds one handle width, so time 0 sits at the inner
     * edge of the left handle's starting place; e.g. 5000 at about 16.67 per px lands at 300 + 10
     * = 310px, spanning the height between the bars.
     */
    private void drawThumb(Canvas canvas) {
        if (showThumb) {
            float left = currentTime / getPxTime() + leftRightWidth;
            thumbRectF.set(left, topBottomHeight, left + thumbWidth, getMeasuredHeight() - topBottomHeight);
            canvas.drawRoundRect(thumbRectF, thumbWidth / 2f, thumbWidth / 2f, thumbPaint);
        }
    }

    /**
     * Time per pixel of the track, which is the width minus both handle widths; e.g. 620px wide
     * with 10px handles gives 10000 / 600 ≈ 16.67. This is float division, so a track of zero
     * pixels yields infinity or NaN instead of throwing.
     */
    private float getPxTime() {
        return ((float) videoTime) / ((float) (getMeasuredWidth() - leftRightWidth * 2));
    }

    private void init(Context context, AttributeSet attrs) {
        //如果在布局中引用获取自定义属性
        if (attrs != null) {
            // Attribute values override the constructor defaults; the border and line colors fall
            // back to the same red and white.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VideoCutProgressView);
            borderColor = a.getColor(R.styleable.VideoCutProgressView_vcp_borderColor, Color.RED);
            lineColor = a.getColor(R.styleable.VideoCutProgressView_vcp_lineColor, Color.WHITE);
            topBottomHeight = a.getDimensionPixelSize(R.styleable.VideoCutProgressView_vcp_topBottomHeight, topBottomHeight);
            leftRightWidth = a.getDimensionPixelSize(R.styleable.VideoCutProgressView_vcp_leftRightWidth, leftRightWidth);
            lineWidth = a.getDimensionPixelSize(R.styleable.VideoCutProgressView_vcp_lineWidth, lineWidth);
            lineHeight = a.getDimensionPixelSize(R.styleable.VideoCutProgressView_vcp_lineHeight, lineHeight);
            unChooseCoverColor = a.getColor(R.styleable.VideoCutProgressView_vcp_unChooseCoverColor, unChooseCoverColor);
            showThumb = a.getBoolean(R.styleable.VideoCutProgressView_vcp_showThumb, false);
            thumbWidth = a.getDimensionPixelSize(R.styleable.VideoCutProgressView_vcp_thumbWidth, thumbWidth);
            thumbColor = a.getColor(R.styleable.VideoCutProgressView_vcp_thumbColor, thumbColor);
            // The TypedArray is released once every attribute has been read.
            a.recycle();
        }

        // The paints are created after the attributes resolve, so they carry the final colors; the
        // color setters later change these paints directly.
        rectPaint = new Paint();
        rectPaint.setColor(borderColor);

        linePaint = new Paint();
        linePaint.setColor(lineColor);

        bgPaint = new Paint();
        bgPaint.setColor(unChooseCoverColor);

        thumbPaint = new Paint();
        thumbPaint.setColor(thumbColor);
    }

    /**
     * Puts the left handle's left edge at left and pulls the left ends of both bars along, so the
     * frame encloses only the chosen span.
     */
    private void setLeftView(float left) {
        leftViewRectF.left = left;
        leftViewRectF.right = left + leftRightWidth;

        topViewRectF.left = left;
        bottomViewRectF.left = left;
    }

    /**
     * Mirror of setLeftView, with right as the right handle's right edge.
     */
    private void setRightView(float right) {
        rightViewRectF.right = right;
        rightViewRectF.left = right - leftRightWidth;

        topViewRectF.right = right;
        bottomViewRectF.right = right;
    }

    /**
     * Returns 0 until the first draw has built the handle rectangles.
     */
    public float getChooseTime() {
        if (rightViewRectF == null || leftViewRectF == null) {
            return 0;
        }
        // The chosen span is the gap between the inner edges of the handles, measured in pixels
        // and then converted to time.
        // Cast drops the fraction, so the chosen time is a whole number of units.
        return (long) (getPxTime() * (rightViewRectF.left - leftViewRectF.right));
    }

    /**
     * With the handle untouched on a 620px view with 10px handles, (610 − 10) × 16.67 ≈ 10000,
     * which is the whole videoTime.
     */
    public float getEndTime() {
        if (rightViewRectF == null) {
            return 0;
        }
        // Measured from the track start, just right of the left handle's initial place.
        return getPxTime() * (rightViewRectF.left - leftRightWidth);
    }

    /**
     * Subtracts the inner edge's starting place, so an untouched handle reports 0; e.g. an inner
     * edge at 130 with 10px handles and 16.67 per px gives 120 × 16.67 ≈ 2000.
     */
    public float getStartTime() {
        if (leftViewRectF == null) {
            return 0;
        }
        return getPxTime() * (leftViewRectF.right - leftRightWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Built only when missing, so the rectangles take the size measured at the first draw;
        // after that only drags move them.
        if (topViewRectF == null || bottomViewRectF == null || leftViewRectF == null || rightViewRectF == null) {
            topViewRectF = new RectF(0, 0, getMeasuredWidth(), topBottomHeight);
            bottomViewRectF = new RectF(0, getMeasuredHeight() - topBottomHeight, getMeasuredWidth(), getMeasuredHeight());
            leftViewRectF = new RectF(0, 0, leftRightWidth, getMeasuredHeight());
            rightViewRectF = new RectF(getMeasuredWidth() - leftRightWidth, 0, getMeasuredWidth(), getMeasuredHeight());
        }

        bgRectF.set(0, 0, getMeasuredWidth(), getHeight());

        // Two grip lines split the handle into three equal gaps; e.g. a 10px handle with 2px lines
        // has gaps of 2, which puts the lines at left + 2 and left + 2·2 + 2 = left + 6.
        float leftLine1X = leftViewRectF.left + (leftViewRectF.width() - 2 * lineWidth) / 3;
        float leftLine2X = leftViewRectF.left + (leftViewRectF.width() - 2 * lineWidth) / 3 * 2 + lineWidth;
        // Each line is lineHeight tall and centered on half of bottom, which is the handle's
        // middle because its top is 0.
        leftLine1RectF.set(leftLine1X, leftViewRectF.bottom / 2 - lineHeight / 2f, leftLine1X + lineWidth, leftViewRectF.bottom / 2 + lineHeight / 2f);
        leftLine2RectF.set(leftLine2X, leftViewRectF.bottom / 2 - lineHeight / 2f, leftLine2X + lineWidth, leftViewRectF.bottom / 2 + lineHeight / 2f);

        float rightLine1X = rightViewRectF.left + (rightViewRectF.width() - 2 * lineWidth) / 3;
        float rightLine2X = rightViewRectF.left + (rightViewRectF.width() - 2 * lineWidth) / 3 * 2 + lineWidth;
        rightLine1RectF.set(rightLine1X, rightViewRectF.bottom / 2 - lineHeight / 2f, rightLine1X + lineWidth, rightViewRectF.bottom / 2 + lineHeight / 2f);
        rightLine2RectF.set(rightLine2X, rightViewRectF.bottom / 2 - lineHeight / 2f, rightLine2X + lineWidth, rightViewRectF.bottom / 2 + lineHeight / 2f);

        //先锁定背景的区域再在这个区域内再进行差集挖选操作
        canvas.save();
        // The DIFFERENCE clip removes everything from the left handle's left edge to the right
        // handle's right edge, so the dim cover paints only outside the selection.
        canvas.clipRect(bgRectF);
        canvas.clipRect(leftViewRectF.left, leftViewRectF.top, rightViewRectF.right, rightViewRectF.bottom, Region.Op.DIFFERENCE);
        canvas.drawRect(bgRectF, bgPaint);
        // Restoring drops the clip before the frame is drawn, so later drawing isn't cut out of
        // the selection.
        canvas.restore();

        // Draw order sets the stacking: the cover first, then the frame, then the grip lines over
        // the handles.
        canvas.drawRect(topViewRectF, rectPaint);
        canvas.drawRect(bottomViewRectF, rectPaint);
        canvas.drawRect(leftViewRectF, rectPaint);
        canvas.drawRect(rightViewRectF, rectPaint);

        canvas.drawRect(leftLine1RectF, linePaint);
        canvas.drawRect(leftLine2RectF, linePaint);
        canvas.drawRect(rightLine1RectF, linePaint);
        canvas.drawRect(rightLine2RectF, linePaint);

        // The thumb is drawn last so it lies above the frame.
        drawThumb(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            // The left handle is tested first, so it wins where the two overlap; returning true
            // claims the gesture so that the move events follow.
            case MotionEvent.ACTION_DOWN:
                //判断左右view是否被按下选中
                if (leftViewRectF.contains(x, y)) {
                    currentDrag = DRAG_LEFT;
                } else if (rightViewRectF.contains(x, y)) {
                    currentDrag = DRAG_RIGHT;
                } else {
                    //未按中左右view，交给默认处理
                    return super.onTouchEvent(event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                //处理左右view拖动位置
                if (currentDrag == DRAG_LEFT) {
                    // x becomes the new left edge of the left handle, clamped so it cannot leave
                    // the view on the left.
                    if (x < 0) {
                        x = 0;
                    }
                    // The span that the handle would leave at x decides whether a limit holds it.
                    float chooseTime = (rightViewRectF.left - x - leftRightWidth) * getPxTime();
                    // Moving left widens the span, so only the maximum can stop it, and moving
                    // right narrows it, so only the minimum can. A blocked drag snaps to the exact
                    // limit: with right.left 610, 10px handles and 16.67 per px, max 10000 gives
                    // 610 − 600 − 10 = 0 and min 2000 gives 610 − 120 − 10 = 480.
                    if (x < leftViewRectF.left) {
                        if (chooseTime < videoMaxTime) {
                            setLeftView(x);
                        } else {
                            setLeftView(rightViewRectF.left - videoMaxTime / getPxTime() - leftRightWidth);
                        }
                    } else {
                        //x >= leftViewRectF.left
                        if (chooseTime > videoMinTime) {
                            setLeftView(x);
                        } else {
                            setLeftView(rightViewRectF.left - videoMinTime / getPxTime() - leftRightWidth);
                        }
                    }
                    // All three values are reported on every move event, even when a limit held
                    // the handle in place.
                    if (progressChangeListener != null) {
                        progressChangeListener.getStartTime(getStartTime());
                        progressChangeListener.getEndTime(getEndTime());
                        progressChangeListener.getChooseTime(getChooseTime());
                    }
                    invalidate();
                    return true;
                } else if (currentDrag == DRAG_RIGHT) {
                    // x becomes the new right edge of the right handle, clamped to the view's
                    // width.
                    if (x > getMeasuredWidth()) {
                        x = getMeasuredWidth();
                    }
                    // The span left between the left handle's inner edge and the right handle's
                    // inner edge if that handle's right edge sat at x.
                    float chooseTime = (x - leftRightWidth - leftViewRectF.right) * getPxTime();
                    // Mirror of the left case; e.g. left.right 10 with max 10000 at 16.67 per px
                    // keeps the right edge at or before 10 + 600 + 10 = 620.
                    if (x > rightViewRectF.right) {
                        if (chooseTime < videoMaxTime) {
                            setRightView(x);
                        } else {
                            setRightView(leftViewRectF.right + videoMaxTime / getPxTime() + leftRightWidth);
                        }
                    } else {
                        //x <= rightViewRectF.right
                        if (chooseTime > videoMinTime) {
                            setRightView(x);
                        } else {
                            setRightView(leftViewRectF.right + videoMinTime / getPxTime() + leftRightWidth);
                        }
                    }
                    if (progressChangeListener != null) {
                        progressChangeListener.getStartTime(getStartTime());
                        progressChangeListener.getEndTime(getEndTime());
                        progressChangeListener.getChooseTime(getChooseTime());
                    }
                    invalidate();
                    return true;
                }
                break;
            // Lifting the finger ends the drag, so later moves are ignored until a handle is
            // pressed again.
            case MotionEvent.ACTION_UP:
                currentDrag = DRAG_NONE;
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Only the paint changes; the new color appears at the next redraw.
     */
    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        rectPaint.setColor(borderColor);
    }

    /**
     * Requests a redraw at once, but the thumb appears only when showThumb is set.
     */
    public void setCurrentThumbTime(long currentTime) {
        this.currentTime = currentTime;
        invalidate();
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        linePaint.setColor(lineColor);
    }

    public void setProgressChangeListener(VideoCutProgressChangeListener progressChangeListener) {
        this.progressChangeListener = progressChangeListener;
    }

    public void setShowThumb(boolean showThumb) {
        this.showThumb = showThumb;
        invalidate();
    }

    /**
     * The limits are read on the next drag move; the handles already placed are not rechecked.
     */
    public void setVideoMaxTime(long videoMaxTime) {
        this.videoMaxTime = videoMaxTime;
    }

    public void setVideoMinTime(long videoMinTime) {
        this.videoMinTime = videoMinTime;
    }

    /**
     * Changes the time per pixel, so start, end, chosen times and the thumb place map to new
     * values at the next read or draw; no redraw is requested here.
     */
    public void setVideoTime(long videoTime) {
        this.videoTime = videoTime;
    }

}
