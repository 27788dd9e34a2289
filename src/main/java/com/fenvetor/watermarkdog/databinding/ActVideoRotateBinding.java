/*
 * Binds the act_video_rotate layout: a video player, play/pause and restart images, a
 * RelativeLayout container, and left and right rotate labels, under a LinearLayout root. The
 * inflate overloads create the tree from R.layout.act_video_rotate and pass it to bind. bind
 * checks six child ids one after another and builds the binding only when every lookup succeeds.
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

public final class ActVideoRotateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayOrPause;

  @NonNull
  public final ImageView ivRestart;

  @NonNull
  public final RelativeLayout layoutVideo;

  /**
   * rotateLeft and rotateRight are bound as TextViews. Their ids must therefore name TextViews or
   * subclasses, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView rotateLeft;

  @NonNull
  public final TextView rotateRight;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  /**
   * The constructor is private, so instances come only from bind. The paired ImageView and
   * TextView parameters each share a type, so swapping rotateLeft and rotateRight would still
   * compile but reverse the two controls.
   */
  private ActVideoRotateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlayOrPause,
      @NonNull ImageView ivRestart, @NonNull RelativeLayout layoutVideo,
      @NonNull TextView rotateLeft, @NonNull TextView rotateRight,
      @NonNull VideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.ivPlayOrPause = ivPlayOrPause;
    this.ivRestart = ivRestart;
    this.layoutVideo = layoutVideo;
    this.rotateLeft = rotateLeft;
    this.rotateRight = rotateRight;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVideoRotateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout parameters from parent without being attached. Because addView is
    // called on parent when attachToParent is true, parent must then be non-null.
    View root = inflater.inflate(R.layout.act_video_rotate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoRotateBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out to report the id of the missing view.
    int id;
    // The checks follow field order from iv_play_or_pause to videoPlayerView. Only the first
    // missing id reached is reported, even when others are absent too.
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

      id = R.id.rotate_left;
      TextView rotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (rotateLeft == null) {
        break missingId;
      }

      id = R.id.rotate_right;
      TextView rotateRight = ViewBindings.findChildViewById(rootView, id);
      if (rotateRight == null) {
        break missingId;
      }

      id = R.id.videoPlayerView;
      VideoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a LinearLayout; a different root type throws
      // ClassCastException here.
      return new ActVideoRotateBinding((LinearLayout) rootView, ivPlayOrPause, ivRestart,
          layoutVideo, rotateLeft, rotateRight, videoPlayerView);
    }
    // If everything through rotate_left is found but rotate_right is not, id still equals
    // R.id.rotate_right. Its full resource name then ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
