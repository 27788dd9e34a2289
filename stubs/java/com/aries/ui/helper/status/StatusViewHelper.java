// Stand-in for UIWidget's StatusViewHelper (com.aries.ui.helper.status): status bar colour, or a transparent
// status bar over the layout with the header view padded down under it.
package com.aries.ui.helper.status;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class StatusViewHelper {
    private final Activity mActivity;
    private boolean mTransEnable;
    private boolean mPlusStatusViewEnable;
    private int mStatusViewColor = Color.BLACK;

    public StatusViewHelper(Activity activity) {
        mActivity = activity;
    }

    /** Transparent status bar; otherwise it takes the status view colour. */
    public StatusViewHelper setTransEnable(boolean enable) {
        mTransEnable = enable;
        return this;
    }

    /** Layout drawn under the status bar, the header padded by the bar's height. */
    public StatusViewHelper setPlusStatusViewEnable(boolean enable) {
        mPlusStatusViewEnable = enable;
        return this;
    }

    public StatusViewHelper setStatusViewColor(int color) {
        mStatusViewColor = color;
        return this;
    }

    public void init(View header) {
        mActivity.getWindow().setStatusBarColor(mTransEnable ? Color.TRANSPARENT : mStatusViewColor);
        if (!mPlusStatusViewEnable) return;
        View decor = mActivity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        int id = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        header.setPadding(header.getPaddingLeft(), mActivity.getResources().getDimensionPixelSize(id), header.getPaddingRight(), header.getPaddingBottom());
    }
}
