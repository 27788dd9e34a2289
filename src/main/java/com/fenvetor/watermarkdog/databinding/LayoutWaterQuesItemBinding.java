/*
 * Binds layout_water_ques_item, whose LinearLayout root holds two TextViews, tvAsk and tvQues.
 * Callers obtain an instance from either inflate overload or from bind on an existing view. bind
 * looks up the children in a fixed order, tv_ask then tv_ques, and stops at the first one missing.
 * The resulting fields are final and non-null.
 */
package com.fenvetor.watermarkdog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvetor.watermarkdog.R;

public final class LayoutWaterQuesItemBinding implements ViewBinding {
    /**
     * Kept private; getRoot returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAsk;

    @NonNull
    public final TextView tvQues;

    private LayoutWaterQuesItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvAsk, @NonNull TextView tvQues) {
        this.rootView = rootView;
        this.tvAsk = tvAsk;
        this.tvQues = tvQues;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWaterQuesItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached instance; the caller decides where to add getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWaterQuesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflated root comes back for bind. Attaching is done
        // separately below only when requested, and then parent must not be null.
        View root = inflater.inflate(R.layout.layout_water_ques_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWaterQuesItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The lookups run in order and each one overwrites id. If tv_ask is present but
            // tv_ques is not, id equals R.id.tv_ques at the break, and the exception names that
            // view.
            id = R.id.tv_ask;
            TextView tvAsk = ViewBindings.findChildViewById(rootView, id);
            if (tvAsk == null) {
                break missingId;
            }

            id = R.id.tv_ques;
            TextView tvQues = ViewBindings.findChildViewById(rootView, id);
            if (tvQues == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded. A root that is not a LinearLayout throws
            // ClassCastException here.
            return new LayoutWaterQuesItemBinding((LinearLayout) rootView, tvAsk, tvQues);
        }
        // Converts the last id tried into its resource name so the exception text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
