// Stand-in for UIWidget's TitleBarView (com.aries.ui.view.title): a title bar with left, title and right texts
// (each may carry a drawable), a bottom divider, and chained setters.
package com.aries.ui.view.title;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenvetor.watermarkdog.R;

public class TitleBarView extends FrameLayout {
    private final TextView mLeft;
    private final TextView mTitle;
    private final TextView mRight;
    private final View mDivider;

    public TitleBarView(Context context) {
        super(context);
        // This stub gives itself the id that FastLib's title layout uses, whereas UIWidget's
        // TitleBarView sets no such id of its own.
        setId(R.id.titleBar_headFastLib);
        int height = dp(48);
        mLeft = text(new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START));
        mTitle = text(new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.CENTER_HORIZONTAL));
        mTitle.setTextSize(18);
        mRight = text(new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END));
        mDivider = new View(context);
        mDivider.setBackgroundColor(Color.LTGRAY);
        addView(mDivider, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
    }

    private TextView text(LayoutParams params) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(dp(12), 0, dp(12), 0);
        view.setTextColor(Color.WHITE);
        addView(view, params);
        return view;
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Light mode gives dark status bar icons for a light title bar. */
    public TitleBarView setStatusBarLightMode(boolean light) {
        // Only the Android 6.0 light status bar flag is set here, and nothing happens when the
        // context is not an Activity; UIWidget's TitleBarView also handles the MIUI and Flyme
        // ROMs.
        if (getContext() instanceof Activity) {
            View decor = ((Activity) getContext()).getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(light ? flags | SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return this;
    }

    public TitleBarView setBgColor(int color) {
        setBackgroundColor(color);
        return this;
    }

    public TitleBarView setBgResource(int resId) {
        setBackgroundResource(resId);
        return this;
    }

    public TitleBarView setLeftVisible(boolean visible) {
        mLeft.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public TitleBarView setLeftTextDrawable(int resId) {
        mLeft.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        return this;
    }

    public TitleBarView setLeftTextDrawablePadding(int padding) {
        mLeft.setCompoundDrawablePadding(padding);
        return this;
    }

    public TitleBarView setOnLeftTextClickListener(OnClickListener listener) {
        mLeft.setOnClickListener(listener);
        return this;
    }

    public TitleBarView setTitleMainText(CharSequence text) {
        mTitle.setText(text);
        return this;
    }

    public TitleBarView setTitleMainTextColor(int color) {
        mTitle.setTextColor(color);
        return this;
    }

    public TitleBarView setTitleMainTextColorResource(int resId) {
        return setTitleMainTextColor(ContextCompat.getColor(getContext(), resId));
    }

    public TitleBarView setRightVisible(boolean visible) {
        mRight.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public TitleBarView setRightText(CharSequence text) {
        mRight.setText(text);
        return this;
    }

    public TitleBarView setRightTextColorResource(int resId) {
        mRight.setTextColor(ContextCompat.getColor(getContext(), resId));
        return this;
    }

    public TitleBarView setRightTextDrawable(int resId) {
        mRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
        return this;
    }

    public TitleBarView setOnRightTextClickListener(OnClickListener listener) {
        mRight.setOnClickListener(listener);
        return this;
    }

    public TitleBarView setDividerVisible(boolean visible) {
        mDivider.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public TitleBarView setDividerBackgroundColor(int color) {
        mDivider.setBackgroundColor(color);
        return this;
    }
}
