/*
 * Binds the layout_custom_replay layout: a LinearLayout root with one AppCompatTextView. inflate
 * builds the tree and hands the root to bind, which finds that text view by id, throwing if it is
 * absent, and keeps both views in final fields.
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

public final class LayoutCustomReplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView exoPlayerReplayBtnId;

  private LayoutCustomReplayBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView exoPlayerReplayBtnId) {
    this.rootView = rootView;
    this.exoPlayerReplayBtnId = exoPlayerReplayBtnId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; addView attaches the root, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.layout_custom_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomReplayBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // LayoutHideCustomReplayBinding looks up this same id with the same type, so either class
      // can bind a LinearLayout tree that contains it.
      id = R.id.exo_player_replay_btn_id;
      AppCompatTextView exoPlayerReplayBtnId = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerReplayBtnId == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new LayoutCustomReplayBinding((LinearLayout) rootView, exoPlayerReplayBtnId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
