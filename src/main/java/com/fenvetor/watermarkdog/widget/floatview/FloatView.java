/*
 * Stacks a text bubble above a button in a vertical layout aligned to the end edge, both inflated
 * from view bindings into this view. The bubble starts hidden and setToast shows or hides it by
 * its text, while setIcon swaps the button's top drawable.
 */
package com.fenvetor.watermarkdog.widget.floatview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;

import com.fenvetor.watermarkdog.databinding.ViewFloatingBinding;
import com.fenvetor.watermarkdog.databinding.ViewFloatingToastBinding;

/**
 * The floating button (view_floating) with a toast bubble (view_floating_toast) above it.
 */
public class FloatView extends FloatRootView {
    private final ViewFloatingBinding button;
    private final ViewFloatingToastBinding toast;

    public FloatView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.END);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated before the button, so in the vertical layout the bubble sits above it.
        toast = ViewFloatingToastBinding.inflate(inflater, this, true);
        toast.getRoot().setVisibility(GONE);
        button = ViewFloatingBinding.inflate(inflater, this, true);
    }

    /** Shows the text in the bubble; an empty text hides it. */
    public void setToast(String text) {
        toast.tvToast.setText(text);
        toast.getRoot().setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public void setIcon(int icon) {
        button.tvFloat.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
    }
}
