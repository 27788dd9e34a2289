/*
 * Wraps the progress_dialog layout, whose FrameLayout root contains a LinearLayout body, a
 * TextView message and a ProgressBar progress. The inflate overloads create the view tree and hand
 * its root to bind. bind resolves the three children in the order body, message, progress. It
 * returns a holder only when all three are found, and otherwise throws naming the first one that
 * is absent.
 */
package com.fenvetor.watermarkdog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvetor.watermarkdog.R;

public final class ProgressDialogBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, typed as FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout body;

    @NonNull
    public final TextView message;

    @NonNull
    public final ProgressBar progress;

    private ProgressDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout body,
            @NonNull TextView message, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.body = body;
        this.message = message;
        this.progress = progress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params come from the layout alone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so the returned view is the layout root that bind
        // expects. When attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.progress_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is reassigned before each of the three lookups. For example, with body found and
            // message missing, the break leaves id at R.id.message, and progress is never looked
            // up.
            id = R.id.body;
            LinearLayout body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.message;
            // Like every lookup here, this searches only descendants of rootView. A child nested
            // inside body is still found from the root.
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // Only a FrameLayout root passes this cast; another ViewGroup root throws
            // ClassCastException even though all three children were found.
            return new ProgressDialogBinding((FrameLayout) rootView, body, message, progress);
        }
        // Uses the id from the failed lookup to produce a readable resource name for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
