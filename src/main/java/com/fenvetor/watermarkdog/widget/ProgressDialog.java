/*
 * Keeps every setting in fields and pushes them to the views in update(), which does nothing until
 * onCreate has inflated a layout, so the setters work both before and after show. onCreate picks
 * the layout from style, so setProgressStyle only has an effect before the dialog is first
 * created. In horizontal style the message goes to AlertDialog's own message; in spinner style it
 * goes to the layout's own TextView.
 */
package com.fenvetor.watermarkdog.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenvetor.watermarkdog.databinding.AlertDialogProgressBinding;
import com.fenvetor.watermarkdog.databinding.ProgressDialogBinding;

/**
 * Progress dialog: style 1 shows a bar with the percentage on the left and the number format on
 * the right (alert_dialog_progress) under the message; style 0 a spinner beside the message
 * (progress_dialog). Values set before show are applied when the views are made.
 */
public class ProgressDialog extends AlertDialog {
    public static final int STYLE_SPINNER = 0, STYLE_HORIZONTAL = 1;
    private int style = STYLE_SPINNER, max = 100, progress;
    private boolean indeterminate;
    private CharSequence message;
    /**
     * Passed to String.format with progress first and max second.
     */
    private String numberFormat = "%1d/%2d";
    private ProgressBar bar;
    private TextView percentView, numberView, messageView;

    public ProgressDialog(Context context) {
        super(context);
    }

    public void setProgressStyle(int style) {
        this.style = style;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (style == STYLE_HORIZONTAL) {
            AlertDialogProgressBinding binding = AlertDialogProgressBinding.inflate(inflater);
            bar = binding.pbProgressDownloadApk;
            percentView = binding.tvLeftDownloadApk;
            numberView = binding.tvRightDownloadApk;
            setView(binding.getRoot());
        } else {
            ProgressDialogBinding binding = ProgressDialogBinding.inflate(inflater);
            bar = binding.progress;
            messageView = binding.message;
            setView(binding.getRoot());
        }
        // Reapplies a message set before the views existed, now that messageView or the alert's
        // own message can take it.
        setMessage(message);
        super.onCreate(savedInstanceState);
        // Pushes values set before show onto the new bar and labels.
        update();
    }

    @Override
    public void setMessage(CharSequence message) {
        this.message = message;
        // In spinner style before onCreate, the message is only stored here and applied by
        // onCreate.
        if (messageView != null) messageView.setText(message);
        else if (style == STYLE_HORIZONTAL) super.setMessage(message);
    }

    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        update();
    }

    public void setMax(int max) {
        this.max = max;
        update();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        update();
    }

    public void setProgressNumberFormat(String format) {
        numberFormat = format;
        update();
    }

    private void update() {
        if (bar == null) return;
        bar.setIndeterminate(indeterminate);
        bar.setMax(max);
        bar.setProgress(progress);
        // The spinner layout has no labels, so only the bar is updated.
        if (percentView == null) return;
        // The long multiply avoids overflow; for example, 37 of 200 shows 18%, and a max of 0 or
        // less shows nothing.
        percentView.setText(max > 0 ? progress * 100L / max + "%" : "");
        numberView.setText(numberFormat == null ? "" : String.format(numberFormat, progress, max));
    }
}
