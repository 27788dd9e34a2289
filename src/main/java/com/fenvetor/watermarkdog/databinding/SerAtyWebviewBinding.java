/*
 * Binds ser_aty_webview: a LinearLayout root that contains one SerWebview child, exposed as
 * serWeb. Both inflate overloads create the tree with attachToRoot false and then call bind. bind
 * looks up R.id.ser_web once and returns an immutable holder, or throws if the child is missing.
 */
package com.fenvetor.watermarkdog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.widget.SerWebview;

public final class SerAtyWebviewBinding implements ViewBinding {
    /**
     * Private; reached through getRoot, which returns it as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SerWebview serWeb;

    private SerAtyWebviewBinding(@NonNull LinearLayout rootView, @NonNull SerWebview serWeb) {
        this.rootView = rootView;
        this.serWeb = serWeb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SerAtyWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SerAtyWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, the returned view is the layout root, which bind needs. A
        // true attachToParent then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.ser_aty_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SerAtyWebviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.ser_web;
            // Searches only the root's descendants. If rootView is not a ViewGroup the result is
            // null, and control goes to the missing-view exception.
            SerWebview serWeb = ViewBindings.findChildViewById(rootView, id);
            if (serWeb == null) {
                break missingId;
            }

            // The root must be a LinearLayout here; any other ViewGroup type throws
            // ClassCastException.
            return new SerAtyWebviewBinding((LinearLayout) rootView, serWeb);
        }
        // Reached only through the break, with id still holding R.id.ser_web, whose resource name
        // goes into the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
