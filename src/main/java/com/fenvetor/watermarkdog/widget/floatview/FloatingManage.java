/*
 * Owns at most one FloatView and attaches it to the activity's android.R.id.content frame,
 * anchored bottom-end. add must run first: until then, and again after remove, visibility, toast
 * and icon do nothing and getView returns null. Each call returns the manager, so calls can be
 * chained. The view is added gone and is shown only by visibility().
 */
package com.fenvetor.watermarkdog.widget.floatview;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenvetor.watermarkdog.widget.floatview.listener.IFloatingView;

/**
 * Puts one FloatView over an activity's content, at the right near the bottom; it stays hidden
 * until visibility() is called.
 */
public class FloatingManage implements IFloatingView {
    private final Activity activity;
    private FloatView floatView;

    public FloatingManage(Activity activity) {
        this.activity = activity;
    }

    @Override
    public FloatingManage add() {
        // A second add keeps the existing view instead of stacking another over the content.
        if (floatView == null) {
            floatView = new FloatView(activity);
            floatView.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM);
            // A 2000-pixel-high display gives a 400-pixel margin, with integer division dropping
            // any remainder.
            params.bottomMargin = activity.getResources().getDisplayMetrics().heightPixels / 5;
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(floatView, params);
        }
        return this;
    }

    @Override
    public FloatingManage remove() {
        if (floatView != null && floatView.getParent() != null) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
        // Cleared even when the view had no parent, so the next add builds a new view.
        floatView = null;
        return this;
    }

    @Override
    public FloatingManage visibility() {
        if (floatView != null) floatView.setVisibility(View.VISIBLE);
        return this;
    }

    @Override
    public FloatingManage toast(String text) {
        if (floatView != null) floatView.setToast(text);
        return this;
    }

    @Override
    public FloatingManage icon(int icon) {
        if (floatView != null) floatView.setIcon(icon);
        return this;
    }

    @Override
    public FloatView getView() {
        return floatView;
    }
}
