/*
 * Takes every touch away from its children by intercepting. On down it records the raw finger
 * position and the view position; it moves the view by the finger's offset once that passes the
 * slop, and calls the listener on up if it never moved. Raw screen coordinates are used because
 * the view itself shifts under the finger.
 */
package com.fenvetor.watermarkdog.widget.floatview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.fenvetor.watermarkdog.widget.floatview.listener.FloatClickListener;

/**
 * Floating container that follows the finger inside its parent; a touch that does not move past
 * the touch slop is a click.
 */
public class FloatRootView extends LinearLayout {
    private final int touchSlop;
    private float downX, downY, startX, startY;
    private boolean moved;
    private FloatClickListener floatClickListener;

    public FloatRootView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setFloatClickListener(FloatClickListener floatClickListener) {
        this.floatClickListener = floatClickListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Intercepting every event means children never get touches, so the whole view acts as one
        // handle.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = getX();
                startY = getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                // Once set, moved stays true for the rest of the gesture, so a drag that returns
                // to its start is not a click.
                moved |= Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop;
                View parent = (View) getParent();
                if (moved && parent != null) {
                    // Clamped so the view stays inside the parent; for example, a parent 1080 wide
                    // and a view 200 wide give x in 0..880.
                    setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), startX + dx)));
                    setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), startY + dy)));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved && floatClickListener != null) floatClickListener.onClick(this);
                break;
        }
        return true;
    }
}
