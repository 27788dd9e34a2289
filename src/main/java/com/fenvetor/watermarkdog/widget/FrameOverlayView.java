/*
 * Holds the crop frame as a Rect in view pixels and updates it from touch events. ACTION_DOWN sets
 * the dragging code to say whether the touch grabbed a corner, the inside or nothing; later moves
 * then either offset the rect or hand off to resize(). initFrameRect and setRatio both rebuild the
 * frame centred in the bounds, so any user adjustment is lost. onDraw dims everything outside the
 * frame and outlines it, and getFrameRect hands out a copy.
 */
package com.fenvetor.watermarkdog.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Crop frame drawn over a video: dragged inside to move it, at a corner to resize it. The frame
 * always stays inside the bounds given by initFrameRect and, with a ratio set, keeps that ratio.
 */
public class FrameOverlayView extends View {
    private final Rect frame = new Rect();
    private final Paint paint = new Paint();
    private final int touchSlop, minSize;
    private int boundWidth, boundHeight, ratioWidth, ratioHeight;
    private float lastX, lastY;
    /** -1: no drag, 4: moving, 0..3: resizing at corner left-top, right-top, left-bottom, right-bottom. */
    private int dragging = -1;

    public FrameOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Grab distance of 24 dp at the corners and a minimum side of 48 dp, converted to px for
        // this screen.
        touchSlop = Math.round(24 * density);
        minSize = Math.round(48 * density);
        paint.setStrokeWidth(2 * density);
    }

    /** Bounds of the frame in px; the frame is reset to the largest one the ratio allows. */
    public void initFrameRect(int width, int height) {
        boundWidth = width;
        boundHeight = height;
        resetFrame();
    }

    /** Width to height ratio of the frame; 0, 0 for a free frame. */
    public void setRatio(int ratioWidth, int ratioHeight) {
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
        resetFrame();
    }

    /** The frame in px of this view. */
    public Rect getFrameRect() {
        return new Rect(frame);
    }

    private boolean hasRatio() {
        return ratioWidth > 0 && ratioHeight > 0;
    }

    private void resetFrame() {
        int w = boundWidth, h = boundHeight;
        if (hasRatio()) {
            // Compares the ratios through long products so the multiply cannot overflow int. For
            // example, bounds of 1000x500 with 1:1 give 1000 > 500, so w becomes 500 and the frame
            // is 500x500 with left at 250.
            if ((long) w * ratioHeight > (long) h * ratioWidth) w = h * ratioWidth / ratioHeight;
            else h = w * ratioHeight / ratioWidth;
        }
        frame.set((boundWidth - w) / 2, (boundHeight - h) / 2, (boundWidth - w) / 2 + w, (boundHeight - h) / 2 + h);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = -1;
                // When corner areas overlap on a small frame, the last matching corner in the loop
                // wins.
                for (int corner = 0; corner < 4; corner++) {
                    if (Math.abs(x - cornerX(corner)) <= touchSlop && Math.abs(y - cornerY(corner)) <= touchSlop) {
                        dragging = corner;
                    }
                }
                // The inside counts as a move only when no corner was hit.
                if (dragging < 0 && frame.contains((int) x, (int) y)) dragging = 4;
                lastX = x;
                lastY = y;
                // Returning false for a touch outside the frame means this view gets no further
                // events of that gesture.
                return dragging >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 4) {
                    // The delta is clamped so the frame stays inside the bounds; for example,
                    // frame.left 10 and a drag of -30 gives dx -10.
                    int dx = (int) Math.max(-frame.left, Math.min(boundWidth - frame.right, x - lastX));
                    int dy = (int) Math.max(-frame.top, Math.min(boundHeight - frame.bottom, y - lastY));
                    frame.offset(dx, dy);
                    // Advancing by the applied delta keeps the grab point on the frame: after a
                    // clamp, the frame moves again only once the finger returns to where it hit
                    // the edge.
                    lastX += dx;
                    lastY += dy;
                } else if (dragging >= 0) {
                    resize(x, y);
                }
                invalidate();
                return dragging >= 0;
            // UP, CANCEL and any other action end the drag.
            default:
                dragging = -1;
                return true;
        }
    }

    private int cornerX(int corner) {
        return corner % 2 == 0 ? frame.left : frame.right;
    }

    private int cornerY(int corner) {
        return corner < 2 ? frame.top : frame.bottom;
    }

    /** Moves the dragged corner towards (x, y); the opposite corner stays where it is. */
    private void resize(float x, float y) {
        // Odd corner codes are on the right, and codes 2 and 3 are at the bottom; the anchor is
        // the corner opposite.
        boolean right = dragging % 2 == 1, bottom = dragging >= 2;
        int anchorX = right ? frame.left : frame.right, anchorY = bottom ? frame.top : frame.bottom;
        // The room from the fixed anchor to the bound edge on the dragged side.
        int maxW = right ? boundWidth - anchorX : anchorX, maxH = bottom ? boundHeight - anchorY : anchorY;
        // Raised to at least minSize, then capped at the room; when the room is smaller than
        // minSize, the room wins.
        int w = Math.min(maxW, Math.max(minSize, (int) (right ? x - anchorX : anchorX - x)));
        int h = Math.min(maxH, Math.max(minSize, (int) (bottom ? y - anchorY : anchorY - y)));
        if (hasRatio()) {
            // With a ratio, width leads and height follows. If that overshoots the room, height is
            // capped and width is recomputed: at 16:9, w 320 gives h 180, and with maxH 90 this
            // becomes h 90, w 160.
            h = w * ratioHeight / ratioWidth;
            if (h > maxH) {
                h = maxH;
                w = h * ratioWidth / ratioHeight;
            }
        }
        frame.set(right ? anchorX : anchorX - w, bottom ? anchorY : anchorY - h, right ? anchorX + w : anchorX, bottom ? anchorY + h : anchorY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Four rects cover the area around the frame without overlapping, so the dimming is even;
        // the white outline is drawn after them.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x88000000);
        canvas.drawRect(0, 0, getWidth(), frame.top, paint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawRect(frame, paint);
    }
}
