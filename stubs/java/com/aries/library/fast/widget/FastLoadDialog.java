// Stand-in for FastLib's FastLoadDialog (com.aries.library.fast.widget): wraps the dialog an activity shows
// while it waits.
package com.aries.library.fast.widget;

import android.app.Activity;
import android.app.Dialog;

import com.aries.ui.widget.progress.UIProgressDialog;

public class FastLoadDialog {
    private final Activity mActivity;
    private final Dialog mDialog;

    public FastLoadDialog(Activity activity, Dialog dialog) {
        mActivity = activity;
        mDialog = dialog;
    }

    public FastLoadDialog setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    public FastLoadDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /** Changes the text of a UIProgressDialog; other dialogs keep their own. */
    public FastLoadDialog setMessage(CharSequence message) {
        if (mDialog instanceof UIProgressDialog) ((UIProgressDialog) mDialog).setMessage(message);
        return this;
    }

    public void show() {
        if (!mActivity.isFinishing()) mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
