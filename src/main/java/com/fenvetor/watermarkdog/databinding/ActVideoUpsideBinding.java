/*
 * Holds the views of the act_video_upside layout: a LinearLayout root with two ImageViews, a
 * RelativeLayout video container and a VideoPlayerView. The inflate overloads build the tree and
 * defer to bind, which finds the four children by id and either returns the binding or throws.
 * Every public field is therefore non-null once construction succeeds.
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

public final class ActVideoUpsideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayOrPause;

  @NonNull
  public final ImageView ivRestart;

  @NonNull
  public final RelativeLayout layoutVideo;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  private ActVideoUpsideBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlayOrPause,
      @NonNull ImageView ivRestart, @NonNull RelativeLayout layoutVideo,
      @NonNull VideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.ivPlayOrPause = ivPlayOrPause;
    this.ivRestart = ivRestart;
    this.layoutVideo = layoutVideo;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVideoUpsideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not apply the root's XML layout params until the view
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoUpsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, so root is the layout's own root and not parent.
    // That is the view bind needs.
    View root = inflater.inflate(R.layout.act_video_upside, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoUpsideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The four lookups run in sequence. The first null result breaks out with id still naming the
    // failed view, and later views are never searched.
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

      id = R.id.videoPlayerView;
      VideoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      return new ActVideoUpsideBinding((LinearLayout) rootView, ivPlayOrPause, ivRestart,
          layoutVideo, videoPlayerView);
    }
    // getResourceName turns the integer id into the package:type/entry form, so the exception text
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
