/*
 * Loading dialog that shows a message and a progress bar and resets the bar to zero whenever it is
 * shown or dismissed. The views are bound in onCreate, so setMessage and setProgress have no
 * effect until the dialog has been created, while the constructor sets the style, window animation
 * and cancel behaviour beforehand.
 */
package com.fenvetor.watermarkdog.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenvetor.watermarkdog.R;

public class CustomProgressLoadingDialog extends Dialog {
    public Context context;
    private TextView tvMessage;
    private ProgressBar progressView;

    public CustomProgressLoadingDialog(Context context) {
        super(context, R.style.picture_alert_dialog);
        this.context = context;
        // The back key can cancel the dialog, but a touch outside it cannot.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.DialogWindowStyle);
        }
    }

    @Override
    public void dismiss() {
        if (progressView != null) {
            progressView.setProgress(0);
        }
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ffmpeg_loading);
        tvMessage = findViewById(R.id.message);
        progressView = findViewById(R.id.progressView);
        progressView.setProgress(0);

    }

    public void setMessage(String mes) {
        // tvMessage stays null until the first show runs onCreate, so a message set before that is
        // dropped, not queued.
        if (tvMessage != null) {
            tvMessage.setText(mes);
        }
    }

    public void setProgress(int progress) {
        if (progressView != null) {
            progressView.setProgress(progress);
        }
    }

    @Override
    public void show() {
        // On the first show progressView is still null here, and onCreate sets it to zero instead.
        if (progressView != null) {
            progressView.setProgress(0);
        }
        super.show();
    }
}
