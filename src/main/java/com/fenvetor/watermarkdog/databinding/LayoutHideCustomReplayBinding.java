/*
 * Binds the layout_hide_custom_replay layout, a LinearLayout root with one AppCompatTextView under
 * exo_player_replay_btn_id; inflate builds the tree and passes its root to bind, which finds that
 * view or throws.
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

public final class LayoutHideCustomReplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The sole child field, non-null because bind throws before construction when the lookup fails.
   */
  @NonNull
  public final AppCompatTextView exoPlayerReplayBtnId;

  private LayoutHideCustomReplayBinding(@NonNull LinearLayout rootView,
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
  public static LayoutHideCustomReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHideCustomReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; addView does the attaching when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_hide_custom_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHideCustomReplayBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Same id as in LayoutCustomReplayBinding; the lookup result is cast to AppCompatTextView on
      // assignment, so another view type throws ClassCastException.
      id = R.id.exo_player_replay_btn_id;
      AppCompatTextView exoPlayerReplayBtnId = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerReplayBtnId == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new LayoutHideCustomReplayBinding((LinearLayout) rootView, exoPlayerReplayBtnId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
