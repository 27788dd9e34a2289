// Stand-in for UIWidget's UIProgressDialog (com.aries.ui.widget.progress): a spinner and a message on a rounded
// panel, built with WeBoBuilder.
package com.aries.ui.widget.progress;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class UIProgressDialog extends Dialog {
    private final GradientDrawable mBackground = new GradientDrawable();
    private final ProgressBar mProgress;
    private final TextView mMessage;

    private UIProgressDialog(Context context) {
        super(context);
        mBackground.setColor(Color.WHITE);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        panel.setPadding(padding, padding, padding, padding);
        panel.setBackground(mBackground);
        panel.addView(mProgress = new ProgressBar(context));
        panel.addView(mMessage = new TextView(context));
        setContentView(panel);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setMessage(CharSequence message) {
        mMessage.setText(message);
    }

    public static class WeBoBuilder {
        private final UIProgressDialog mDialog;

        public WeBoBuilder(Context context) {
            mDialog = new UIProgressDialog(context);
        }

        public WeBoBuilder setBackgroundColor(int color) {
            mDialog.mBackground.setColor(color);
            return this;
        }

        public WeBoBuilder setBackgroundRadius(float radius) {
            mDialog.mBackground.setCornerRadius(radius);
            return this;
        }

        public WeBoBuilder setMessage(int resId) {
            mDialog.mMessage.setText(resId);
            return this;
        }

        public WeBoBuilder setMessage(CharSequence message) {
            mDialog.setMessage(message);
            return this;
        }

        public WeBoBuilder setTextColorResource(int resId) {
            mDialog.mMessage.setTextColor(ContextCompat.getColor(mDialog.getContext(), resId));
            return this;
        }

        public WeBoBuilder setIndeterminateDrawable(Drawable drawable) {
            mDialog.mProgress.setIndeterminateDrawable(drawable);
            return this;
        }

        public UIProgressDialog create() {
            return mDialog;
        }
    }
}
