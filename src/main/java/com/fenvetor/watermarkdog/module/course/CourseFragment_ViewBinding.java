/*
 * Looks up CourseFragment's recyclerView in the given view on construction and nulls that field
 * again on unbind.
 */
package com.fenvetor.watermarkdog.module.course;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvetor.watermarkdog.R;

/**
 * Binds CourseFragment's list when the fragment's view is bound, and clears it on unbind.
 */
public class CourseFragment_ViewBinding implements Unbinder {
    private CourseFragment target;

    public CourseFragment_ViewBinding(CourseFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if R.id.recyclerView is missing or is not a
        // RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CourseFragment target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
