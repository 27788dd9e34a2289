/*
 * Gives typed access to the views of layout_video_load_extract: a LinearLayout root and one
 * AppCompatTextView. The id searched for is R.id.exo_loading_show_text. Each inflate call passes
 * the new root to bind, which resolves the child once and stores it in a final field. If the child
 * is missing, bind fails fast with an exception naming the missing id.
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
 * 视频提取 加载进度
 */
public final class LayoutVideoLoadExtractBinding implements ViewBinding {
    /**
     * Held privately and handed out by getRoot typed as LinearLayout, so callers can add or remove
     * the whole layout without a cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView exoLoadingShowText;

    private LayoutVideoLoadExtractBinding(@NonNull LinearLayout rootView,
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
    public static LayoutVideoLoadExtractBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVideoLoadExtractBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false still lets the inflater build layout params
        // for the root from parent. The root itself is returned so bind receives the layout rather
        // than the container.
        View root = inflater.inflate(R.layout.layout_video_load_extract, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVideoLoadExtractBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.exo_loading_show_text;
            // findChildViewById searches only the descendants of rootView. A root that is not a
            // ViewGroup yields null here, which leads to the missing-view exception rather than a
            // cast failure.
            AppCompatTextView exoLoadingShowText = ViewBindings.findChildViewById(rootView, id);
            if (exoLoadingShowText == null) {
                break missingId;
            }

            // Only a LinearLayout root passes this cast; any other ViewGroup root throws
            // ClassCastException.
            return new LayoutVideoLoadExtractBinding((LinearLayout) rootView, exoLoadingShowText);
        }
        // The id left over from the failed lookup is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
