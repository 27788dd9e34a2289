/*
 * Binds the layout_custom_status_layout_white_loading layout, a LinearLayout holding a ProgressBar
 * and a TextView. inflate turns the resource into a view tree and passes its root to bind, which
 * looks up the two children by id, progress bar first, and keeps them with the root in final
 * fields.
 */
package com.fenvetor.watermarkdog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvetor.watermarkdog.R;

public final class LayoutCustomStatusLayoutWhiteLoadingBinding implements ViewBinding {
  /**
   * Root returned by getRoot; set once in the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar statusLayoutManagerPbStatusLoading;

  @NonNull
  public final TextView statusLayoutManagerTvStatusLoadingContent;

  private LayoutCustomStatusLayoutWhiteLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar statusLayoutManagerPbStatusLoading,
      @NonNull TextView statusLayoutManagerTvStatusLoadingContent) {
    this.rootView = rootView;
    this.statusLayoutManagerPbStatusLoading = statusLayoutManagerPbStatusLoading;
    this.statusLayoutManagerTvStatusLoadingContent = statusLayoutManagerTvStatusLoadingContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomStatusLayoutWhiteLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomStatusLayoutWhiteLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent, when given, supply layout params without attaching;
    // addView below attaches only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_custom_status_layout_white_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomStatusLayoutWhiteLoadingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Checked first, so if both views are absent the error names
      // status_layout_manager_pb_status_loading, not the text view.
      id = R.id.status_layout_manager_pb_status_loading;
      ProgressBar statusLayoutManagerPbStatusLoading = ViewBindings.findChildViewById(rootView, id);
      if (statusLayoutManagerPbStatusLoading == null) {
        break missingId;
      }

      id = R.id.status_layout_manager_tv_status_loading_content;
      // A view with this id that is not a TextView causes a ClassCastException on this assignment
      // rather than the missing-view message.
      TextView statusLayoutManagerTvStatusLoadingContent = ViewBindings.findChildViewById(rootView, id);
      if (statusLayoutManagerTvStatusLoadingContent == null) {
        break missingId;
      }

      return new LayoutCustomStatusLayoutWhiteLoadingBinding((LinearLayout) rootView,
          statusLayoutManagerPbStatusLoading, statusLayoutManagerTvStatusLoadingContent);
    }
    // getResourceName yields the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
