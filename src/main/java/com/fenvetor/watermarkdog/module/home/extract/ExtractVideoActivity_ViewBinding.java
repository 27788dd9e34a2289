/*
 * Finds the activity's recyclerView in a view tree and stores it in the field, then clears the
 * field again on unbind.
 */
package com.fenvetor.watermarkdog.module.home.extract;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvetor.watermarkdog.R;

public class ExtractVideoActivity_ViewBinding implements Unbinder {
    private ExtractVideoActivity target;

    public ExtractVideoActivity_ViewBinding(ExtractVideoActivity target) {
        // Without an explicit root, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ExtractVideoActivity_ViewBinding(ExtractVideoActivity target, View source) {
        this.target = target;

        // Throws if no view has this id or it is not a RecyclerView, naming the field in the
        // message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExtractVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second unbind hits the check above and throws.
        this.target = null;

        target.recyclerView = null;
    }
}
