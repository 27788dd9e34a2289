/*
 * Wraps the views of the act_video_speed layout in one object: a LinearLayout root with two
 * ImageViews, a RelativeLayout video container, a BubbleSeekBar, a speed TextView and a
 * VideoPlayerView, all set once in the constructor. Both inflate overloads build the view tree and
 * pass it to bind, which finds each child by id and either builds the binding or throws. bind can
 * also be called directly on a tree inflated elsewhere. Callers typically hand getRoot() to the
 * screen as its content and then work through the public fields.
 */
package com.fenvetor.watermarkdog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.fenvetor.watermarkdog.R;
import com.xw.repo.BubbleSeekBar;

public final class ActVideoSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayOrPause;

  @NonNull
  public final ImageView ivRestart;

  @NonNull
  public final RelativeLayout layoutVideo;

  @NonNull
  public final BubbleSeekBar seekBar;

  @NonNull
  public final TextView tvVideoSpeed;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  private ActVideoSpeedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlayOrPause,
      @NonNull ImageView ivRestart, @NonNull RelativeLayout layoutVideo,
      @NonNull BubbleSeekBar seekBar, @NonNull TextView tvVideoSpeed,
      @NonNull VideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.ivPlayOrPause = ivPlayOrPause;
    this.ivRestart = ivRestart;
    this.layoutVideo = layoutVideo;
    this.seekBar = seekBar;
    this.tvVideoSpeed = tvVideoSpeed;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVideoSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the returned view is this layout's own
    // root rather than parent. parent still supplies the root's layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.act_video_speed, parent, false);
    // When attachToParent is true, parent must be non-null, or addView below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoSpeedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and id is reassigned before each one. When a lookup returns
    // null, the break jumps past the return with id naming that exact view. For example, if
    // iv_play_or_pause and iv_restart resolve but layout_video does not, the exception carries the
    // resource name of layout_video.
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

      id = R.id.seekBar;
      BubbleSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvVideoSpeed;
      TextView tvVideoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSpeed == null) {
        break missingId;
      }

      id = R.id.videoPlayerView;
      VideoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding a tree with any other root
      // type throws ClassCastException here.
      return new ActVideoSpeedBinding((LinearLayout) rootView, ivPlayOrPause, ivRestart,
          layoutVideo, seekBar, tvVideoSpeed, videoPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
