/*
 * Maps the act_no_voice layout to typed fields: a RelativeLayout and a VideoPlayerView from
 * chuangyuan.ycj.videolibrary inside a LinearLayout root. inflate builds the view tree and passes
 * it to bind. bind looks up layout_video and then videoPlayerView, and either throws with the
 * first missing id's name or returns the binding with both views.
 */
package com.fenvetor.watermarkdog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.fenvetor.watermarkdog.R;

public final class ActNoVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutVideo;

  /**
   * The lookup result is assigned to this type, so the layout's videoPlayerView element must be a
   * VideoPlayerView or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VideoPlayerView videoPlayerView;

  private ActNoVoiceBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout layoutVideo,
      @NonNull VideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.layoutVideo = layoutVideo;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActNoVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNoVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent fixed to false. The caller's flag is applied by
    // the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_no_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNoVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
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

      // This cast needs a LinearLayout at the top of the layout.
      return new ActNoVoiceBinding((LinearLayout) rootView, layoutVideo, videoPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
