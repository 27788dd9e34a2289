/*
 * Binds the progress-dialog layout, a RelativeLayout root holding a ProgressBar and two TextViews,
 * to typed fields. inflate creates the tree, bind finds the three children by id, and the private
 * constructor only stores them. bind fails with NullPointerException naming the first child it
 * cannot find.
 */
package com.fenvetor.watermarkdog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvetor.watermarkdog.R;

public final class AlertDialogProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbProgressDownloadApk;

  @NonNull
  public final TextView tvLeftDownloadApk;

  @NonNull
  public final TextView tvRightDownloadApk;

  private AlertDialogProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbProgressDownloadApk, @NonNull TextView tvLeftDownloadApk,
      @NonNull TextView tvRightDownloadApk) {
    this.rootView = rootView;
    this.pbProgressDownloadApk = pbProgressDownloadApk;
    this.tvLeftDownloadApk = tvLeftDownloadApk;
    this.tvRightDownloadApk = tvRightDownloadApk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The explicit add below keeps the returned root
    // equal to the inflated layout, which bind needs.
    View root = inflater.inflate(R.layout.alert_dialog_progress, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; the first null breaks out, and id then names that view.
    missingId: {
      id = R.id.pb_progressDownloadApk;
      ProgressBar pbProgressDownloadApk = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressDownloadApk == null) {
        break missingId;
      }

      id = R.id.tv_leftDownloadApk;
      TextView tvLeftDownloadApk = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftDownloadApk == null) {
        break missingId;
      }

      id = R.id.tv_rightDownloadApk;
      TextView tvRightDownloadApk = ViewBindings.findChildViewById(rootView, id);
      if (tvRightDownloadApk == null) {
        break missingId;
      }

      return new AlertDialogProgressBinding((RelativeLayout) rootView, pbProgressDownloadApk,
          tvLeftDownloadApk, tvRightDownloadApk);
    }
    // The numeric id is turned into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
