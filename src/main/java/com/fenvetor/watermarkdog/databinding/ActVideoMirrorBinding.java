/*
 * Binds the act_video_mirror layout: a video player, play/pause and restart images, a video
 * container, and a radio group with two RadiusRadioButton options under a LinearLayout root. The
 * inflate overloads create the tree from R.layout.act_video_mirror and pass it to bind. bind
 * resolves seven child ids in order and builds the binding only when every one is present.
 */
package com.fenvetor.watermarkdog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.aries.ui.view.radius.RadiusRadioButton;
import com.fenvetor.watermarkdog.R;

public final class ActVideoMirrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayOrPause;

  @NonNull
  public final ImageView ivRestart;

  @NonNull
  public final RelativeLayout layoutVideo;

  /**
   * Both mirror buttons and rgMirror are looked up independently under the root, so bind does not
   * check that the buttons sit inside the group.
   */
  @NonNull
  public final RadiusRadioButton rdHorizontalMirror;

  @NonNull
  public final RadiusRadioButton rdVerticalMirror;

  @NonNull
  public final RadioGroup rgMirror;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  /**
   * The constructor is private, so instances come only from bind. The paired ImageView and
   * RadiusRadioButton parameters each share a type, so swapping two of them would compile but bind
   * the wrong view.
   */
  private ActVideoMirrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlayOrPause,
      @NonNull ImageView ivRestart, @NonNull RelativeLayout layoutVideo,
      @NonNull RadiusRadioButton rdHorizontalMirror, @NonNull RadiusRadioButton rdVerticalMirror,
      @NonNull RadioGroup rgMirror, @NonNull VideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.ivPlayOrPause = ivPlayOrPause;
    this.ivRestart = ivRestart;
    this.layoutVideo = layoutVideo;
    this.rdHorizontalMirror = rdHorizontalMirror;
    this.rdVerticalMirror = rdVerticalMirror;
    this.rgMirror = rgMirror;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVideoMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters to the inflated root without attaching it. The add
    // happens only afterwards, and only when attachToParent is true; in that case parent must not
    // be null.
    View root = inflater.inflate(R.layout.act_video_mirror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoMirrorBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out to report the id of the missing view.
    int id;
    // Lookups run from iv_play_or_pause to videoPlayerView. When several ids are missing, only the
    // first one reached is reported.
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

      id = R.id.rd_horizontal_mirror;
      RadiusRadioButton rdHorizontalMirror = ViewBindings.findChildViewById(rootView, id);
      if (rdHorizontalMirror == null) {
        break missingId;
      }

      id = R.id.rd_vertical_mirror;
      RadiusRadioButton rdVerticalMirror = ViewBindings.findChildViewById(rootView, id);
      if (rdVerticalMirror == null) {
        break missingId;
      }

      id = R.id.rg_mirror;
      RadioGroup rgMirror = ViewBindings.findChildViewById(rootView, id);
      if (rgMirror == null) {
        break missingId;
      }

      id = R.id.videoPlayerView;
      VideoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a different root type throws
      // ClassCastException here.
      return new ActVideoMirrorBinding((LinearLayout) rootView, ivPlayOrPause, ivRestart,
          layoutVideo, rdHorizontalMirror, rdVerticalMirror, rgMirror, videoPlayerView);
    }
    // If rg_mirror is absent but the five views before it were found, id still equals
    // R.id.rg_mirror. Its full resource name is then what the NullPointerException reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
