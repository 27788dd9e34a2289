/*
 * Binds view_floating, a RelativeLayout root that holds one TextView exposed as tvFloat. Callers
 * go through inflate or bind. Both routes resolve R.id.tv_float exactly once and keep it in a
 * final field. A missing child makes bind throw a NullPointerException carrying the id's resource
 * name.
 */
package com.fenvetor.watermarkdog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvetor.watermarkdog.R;

public final class ViewFloatingBinding implements ViewBinding {
    /**
     * Kept private; getRoot returns it typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvFloat;

    private ViewFloatingBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvFloat) {
        this.rootView = rootView;
        this.tvFloat = tvFloat;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFloatingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without any parent, so the root is neither attached nor given container-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFloatingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout root for bind. When
        // attaching is requested, parent must not be null because addView is called on it.
        View root = inflater.inflate(R.layout.view_floating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFloatingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.tv_float;
            // The search covers descendants only; a non-ViewGroup root gives null and ends in the
            // missing-view exception.
            TextView tvFloat = ViewBindings.findChildViewById(rootView, id);
            if (tvFloat == null) {
                break missingId;
            }

            // The cast succeeds only for a RelativeLayout root; any other ViewGroup type throws
            // ClassCastException.
            return new ViewFloatingBinding((RelativeLayout) rootView, tvFloat);
        }
        // id still holds R.id.tv_float here, and its resource name forms the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
