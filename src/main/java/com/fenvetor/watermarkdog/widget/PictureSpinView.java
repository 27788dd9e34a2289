/*
 * An indeterminate ProgressBar: it spins without a value, set in the constructor so the layout
 * needs no attribute for it.
 */
package com.fenvetor.watermarkdog.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Spinning indicator shown while a video loads.
 */
public class PictureSpinView extends ProgressBar {

    public PictureSpinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
