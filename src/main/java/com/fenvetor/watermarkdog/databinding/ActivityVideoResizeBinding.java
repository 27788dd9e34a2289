/*
 * Gives typed access to the views of the video-resize layout: inflate builds the view tree from
 * the layout resource and passes its root to bind. bind finds twelve required children by id and
 * hands them, with the root, to the private constructor, so bind is the only way to get an
 * instance. Every public field is therefore non-null once an instance exists. getRoot returns the
 * LinearLayout at the top of the tree, which the caller places on screen.
 */
package com.fenvetor.watermarkdog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.widget.FrameOverlayView;

public final class ActivityVideoResizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameOverlayView cutView;

  @NonNull
  public final ImageView ivPlayOrPause;

  @NonNull
  public final ImageView ivRestart;

  @NonNull
  public final RelativeLayout layoutVideo;

  @NonNull
  public final RadioButton rd11;

  @NonNull
  public final RadioButton rd169;

  @NonNull
  public final RadioButton rd34;

  @NonNull
  public final RadioButton rd43;

  @NonNull
  public final RadioButton rd916;

  @NonNull
  public final RadioButton rdFree;

  @NonNull
  public final RadioGroup rgSize;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  /**
   * Stores references only and checks nothing; bind has already checked every argument for null.
   */
  private ActivityVideoResizeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameOverlayView cutView, @NonNull ImageView ivPlayOrPause,
      @NonNull ImageView ivRestart, @NonNull RelativeLayout layoutVideo,
      @NonNull RadioButton rd11, @NonNull RadioButton rd169, @NonNull RadioButton rd34,
      @NonNull RadioButton rd43, @NonNull RadioButton rd916, @NonNull RadioButton rdFree,
      @NonNull RadioGroup rgSize, @NonNull VideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.cutView = cutView;
    this.ivPlayOrPause = ivPlayOrPause;
    this.ivRestart = ivRestart;
    this.layoutVideo = layoutVideo;
    this.rd11 = rd11;
    this.rd169 = rd169;
    this.rd34 = rd34;
    this.rd43 = rd43;
    this.rd916 = rd916;
    this.rdFree = rdFree;
    this.rgSize = rgSize;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoResizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoResizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. The parent only supplies layout
    // params, and the explicit add below means bind gets the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_video_resize, parent, false);
    if (attachToParent) {
      // Precondition: if attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoResizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break always carries the id of the view just found
    // missing. Only the first missing view is reported, even if several are absent.
    missingId: {
      id = R.id.cutView;
      FrameOverlayView cutView = ViewBindings.findChildViewById(rootView, id);
      if (cutView == null) {
        break missingId;
      }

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

      id = R.id.rd_1_1;
      RadioButton rd11 = ViewBindings.findChildViewById(rootView, id);
      if (rd11 == null) {
        break missingId;
      }

      id = R.id.rd_16_9;
      RadioButton rd169 = ViewBindings.findChildViewById(rootView, id);
      if (rd169 == null) {
        break missingId;
      }

      id = R.id.rd_3_4;
      RadioButton rd34 = ViewBindings.findChildViewById(rootView, id);
      if (rd34 == null) {
        break missingId;
      }

      id = R.id.rd_4_3;
      RadioButton rd43 = ViewBindings.findChildViewById(rootView, id);
      if (rd43 == null) {
        break missingId;
      }

      id = R.id.rd_9_16;
      RadioButton rd916 = ViewBindings.findChildViewById(rootView, id);
      if (rd916 == null) {
        break missingId;
      }

      id = R.id.rd_free;
      RadioButton rdFree = ViewBindings.findChildViewById(rootView, id);
      if (rdFree == null) {
        break missingId;
      }

      id = R.id.rg_size;
      RadioGroup rgSize = ViewBindings.findChildViewById(rootView, id);
      if (rgSize == null) {
        break missingId;
      }

      id = R.id.videoPlayerView;
      VideoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new ActivityVideoResizeBinding((LinearLayout) rootView, cutView, ivPlayOrPause,
          ivRestart, layoutVideo, rd11, rd169, rd34, rd43, rd916, rdFree, rgSize, videoPlayerView);
    }
    // getResourceName turns the numeric id into its qualified name. For example, a missing
    // iv_restart is reported as the package name followed by ":id/iv_restart".
    String missingId = rootView.getResources().getResourceName(id);
    // A broken layout fails here at bind time, not later when a null field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
