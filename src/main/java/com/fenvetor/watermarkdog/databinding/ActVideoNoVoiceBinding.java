/*
 * Binds the act_video_no_voice layout: a video player, play/pause and restart images, and their
 * RelativeLayout container, under a LinearLayout root. Inflation from R.layout.act_video_no_voice
 * feeds bind, which checks four child ids in turn and builds the binding only when all four
 * resolve.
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

public final class ActVideoNoVoiceBinding implements ViewBinding {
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

  /**
   * The constructor is private, so instances come only from bind. The two ImageView parameters
   * share a type, so swapping them would still compile but would mix up the buttons.
   */
  private ActVideoNoVoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlayOrPause,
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
  public static ActVideoNoVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoNoVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout parameters from parent without being attached. A non-null parent is
    // required when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.act_video_no_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoNoVoiceBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out to report the id of the missing view.
    int id;
    // The lookup order decides which id is reported when more than one is missing; only the first
    // miss is named.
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

      // The cast requires the root of the tree to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActVideoNoVoiceBinding((LinearLayout) rootView, ivPlayOrPause, ivRestart,
          layoutVideo, videoPlayerView);
    }
    // For example, with both images found but layout_video missing, id still equals
    // R.id.layout_video. getResourceName expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
