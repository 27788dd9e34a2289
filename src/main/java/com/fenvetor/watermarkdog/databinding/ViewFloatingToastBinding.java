/*
 * Binds view_floating_toast: a LinearLayout root with a RelativeLayout rlTotst and a TextView
 * tvToast. Both inflate overloads produce the root and pass it to bind. bind looks up rlTotst
 * first and tvToast second. It builds the holder only if both exist, otherwise it throws naming
 * whichever lookup failed first.
 */
package com.fenvetor.watermarkdog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvetor.watermarkdog.R;

public final class ViewFloatingToastBinding implements ViewBinding {
    /**
     * Private; getRoot hands it out typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlTotst;

    @NonNull
    public final TextView tvToast;

    private ViewFloatingToastBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlTotst, @NonNull TextView tvToast) {
        this.rootView = rootView;
        this.rlTotst = rlTotst;
        this.tvToast = tvToast;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFloatingToastBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached instance; adding getRoot to a container is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFloatingToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root, not the parent, is returned for bind. A
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.view_floating_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFloatingToastBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is reassigned before each lookup. If rl_totst is missing, the break leaves id at
            // R.id.rl_totst and tv_toast is never searched.
            id = R.id.rl_totst;
            RelativeLayout rlTotst = ViewBindings.findChildViewById(rootView, id);
            if (rlTotst == null) {
                break missingId;
            }

            id = R.id.tv_toast;
            // The search starts from the root, not from rlTotst, so tvToast is found wherever it
            // sits under the root.
            TextView tvToast = ViewBindings.findChildViewById(rootView, id);
            if (tvToast == null) {
                break missingId;
            }

            // Only a LinearLayout root passes this cast; other ViewGroup roots throw
            // ClassCastException.
            return new ViewFloatingToastBinding((LinearLayout) rootView, rlTotst, tvToast);
        }
        // Turns the id of the failed lookup into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
