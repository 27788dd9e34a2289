/*
 * Binds the act_video_remove_water_mark layout: a video player, a RectView, play/pause and restart
 * images, and a RelativeLayout container, under a LinearLayout root. Both inflate overloads build
 * the tree from R.layout.act_video_remove_water_mark and hand it to bind. bind resolves five child
 * ids in order and constructs the binding only when all are present. The fields are final, so each
 * binding is fixed to the tree it was bound to.
 */
package com.fenvetor.watermarkdog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.widget.rectview.RectView;

public final class ActVideoRemoveWaterMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayOrPause;

  @NonNull
  public final ImageView ivRestart;

  @NonNull
  public final RelativeLayout layoutVideo;

  /**
   * RectView is a project widget. The view with id rect_view must be of that type or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RectView rectView;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  /**
   * The constructor is private, so instances come only from bind. The two ImageView parameters
   * share a type, so their order must match the fields.
   */
  private ActVideoRemoveWaterMarkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlayOrPause, @NonNull ImageView ivRestart,
      @NonNull RelativeLayout layoutVideo, @NonNull RectView rectView,
      @NonNull VideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.ivPlayOrPause = ivPlayOrPause;
    this.ivRestart = ivRestart;
    this.layoutVideo = layoutVideo;
    this.rectView = rectView;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVideoRemoveWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoRemoveWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout parameters without attaching it. addView is then
    // called on parent only when requested, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.act_video_remove_water_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoRemoveWaterMarkBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out to report the id of the missing view.
    int id;
    // Lookups run from iv_play_or_pause to videoPlayerView, so the first missing id in that order
    // is the one reported.
    missingId: {
      id = R.id.iv_play_or_pause;
      ImageView ivPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayOrPause == null) {
        break missingId;
      }

      id = R.id.iv_restart;
      ImageView ivRestart = ViewBindings.findChildViewById(rootView, id);
      if (ivRestart == null) {
        break missingId;
      }

      id = R.id.layout_video;
      RelativeLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.rect_view;
      RectView rectView = ViewBindings.findChildViewById(rootView, id);
      if (rectView == null) {
        break missingId;
      }

      id = R.id.videoPlayerView;
      VideoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActVideoRemoveWaterMarkBinding((LinearLayout) rootView, ivPlayOrPause, ivRestart,
          layoutVideo, rectView, videoPlayerView);
    }
    // For example, when the three views before rect_view resolve but rect_view does not, id still
    // equals R.id.rect_view. That resource name then appears in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
