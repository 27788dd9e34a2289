/*
 * Binds the layout_custom_preview_control layout, a RelativeLayout holding top and bottom bars, a
 * title, position and duration texts, play and pause buttons, an ExoDefaultTimeBar and a
 * fullscreen check box. inflate builds the tree from the resource and passes the root to bind.
 * bind finds nine children by id in a fixed order and stores them in final fields set only by the
 * private constructor. LayoutVideoHidePlaybackControlViewBinding binds the same ids, but here the
 * texts, buttons and check box must be AppCompat widgets.
 */
package com.fenvetor.watermarkdog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chuangyuan.ycj.videolibrary.widget.ExoDefaultTimeBar;

import com.fenvetor.watermarkdog.R;

public final class LayoutCustomPreviewControlBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind fills it by casting the passed view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout exoControllerBottom;

  @NonNull
  public final LinearLayout exoControllerTop;

  @NonNull
  public final AppCompatTextView exoControlsTitle;

  @NonNull
  public final AppCompatTextView exoDuration;

  @NonNull
  public final AppCompatImageButton exoPause;

  @NonNull
  public final AppCompatImageButton exoPlay;

  @NonNull
  public final AppCompatTextView exoPosition;

  @NonNull
  public final ExoDefaultTimeBar exoProgress;

  @NonNull
  public final AppCompatCheckBox exoVideoFullscreen;

  private LayoutCustomPreviewControlBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout exoControllerBottom, @NonNull LinearLayout exoControllerTop,
      @NonNull AppCompatTextView exoControlsTitle, @NonNull AppCompatTextView exoDuration,
      @NonNull AppCompatImageButton exoPause, @NonNull AppCompatImageButton exoPlay,
      @NonNull AppCompatTextView exoPosition, @NonNull ExoDefaultTimeBar exoProgress,
      @NonNull AppCompatCheckBox exoVideoFullscreen) {
    this.rootView = rootView;
    this.exoControllerBottom = exoControllerBottom;
    this.exoControllerTop = exoControllerTop;
    this.exoControlsTitle = exoControlsTitle;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoVideoFullscreen = exoVideoFullscreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no container layout params.
   */
  @NonNull
  public static LayoutCustomPreviewControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPreviewControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here: parent, if given, only shapes the root's layout params, and the
    // addView below attaches it when attachToParent is true, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_custom_preview_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view, not just one from inflate, as long as it is a
   * RelativeLayout containing all nine ids with matching widget types.
   */
  @NonNull
  public static LayoutCustomPreviewControlBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it names the view that was not
      // found.
      id = R.id.exo_controller_bottom;
      LinearLayout exoControllerBottom = ViewBindings.findChildViewById(rootView, id);
      if (exoControllerBottom == null) {
        break missingId;
      }

      id = R.id.exo_controller_top;
      LinearLayout exoControllerTop = ViewBindings.findChildViewById(rootView, id);
      if (exoControllerTop == null) {
        break missingId;
      }

      id = R.id.exo_controls_title;
      // Must be an AppCompatTextView: a plain TextView under exo_controls_title would fail the
      // assignment cast with ClassCastException instead of producing the missing-view error.
      AppCompatTextView exoControlsTitle = ViewBindings.findChildViewById(rootView, id);
      if (exoControlsTitle == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      AppCompatTextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      AppCompatImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      AppCompatImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      AppCompatTextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // ExoDefaultTimeBar comes from the chuangyuan video library; a view under exo_progress that
      // is not that type causes a ClassCastException here.
      ExoDefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_video_fullscreen;
      AppCompatCheckBox exoVideoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (exoVideoFullscreen == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the RelativeLayout cast is the last check.
      return new LayoutCustomPreviewControlBinding((RelativeLayout) rootView, exoControllerBottom,
          exoControllerTop, exoControlsTitle, exoDuration, exoPause, exoPlay, exoPosition,
          exoProgress, exoVideoFullscreen);
    }
    // Turns the numeric id into its package:type/entry name, such as
    // com.fenvetor.watermarkdog:id/exo_play, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
