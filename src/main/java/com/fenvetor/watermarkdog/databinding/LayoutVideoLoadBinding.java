/*
 * Gives typed access to the views of layout_video_load: a LinearLayout root holding one
 * AppCompatTextView. Both inflate overloads end in bind, which looks up R.id.exo_loading_show_text
 * once. It then either builds an immutable holder or throws, so a returned binding never has a
 * null view field.
 */
package com.fenvetor.watermarkdog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvetor.watermarkdog.R;

/**
 * 视频处理 加载进度
 */
public final class LayoutVideoLoadBinding implements ViewBinding {
    /**
     * Private so the root is reached only through getRoot, which returns it as a LinearLayout
     * rather than a plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView exoLoadingShowText;

    private LayoutVideoLoadBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView exoLoadingShowText) {
        this.rootView = rootView;
        this.exoLoadingShowText = exoLoadingShowText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVideoLoadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVideoLoadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than the parent, and bind can inspect that root. Attaching, when asked, happens on the
        // next line instead.
        View root = inflater.inflate(R.layout.layout_video_load, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVideoLoadBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is assigned before the lookup so that, after a break, it still holds the id that
            // was not found.
            id = R.id.exo_loading_show_text;
            AppCompatTextView exoLoadingShowText = ViewBindings.findChildViewById(rootView, id);
            if (exoLoadingShowText == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout; any other
            // ViewGroup type throws ClassCastException here.
            return new LayoutVideoLoadBinding((LinearLayout) rootView, exoLoadingShowText);
        }
        // Reached only through the break. getResourceName turns the numeric id into its resource
        // name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
