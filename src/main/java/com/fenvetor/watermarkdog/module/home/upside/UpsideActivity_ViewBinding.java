/*
 * Connects UpsideActivity's annotated fields and click methods to views in a given root. The
 * constructor looks up each view, fails with a message naming the field or method if a view is
 * missing, and sets debounced click listeners that call onClickPlayOrPause and onClickRestart.
 * unbind nulls those fields and listeners and can run only once.
 */
package com.fenvetor.watermarkdog.module.home.upside;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.fenvetor.watermarkdog.R;

public class UpsideActivity_ViewBinding implements Unbinder {
  private UpsideActivity target;

  private View ivPlayOrPauseView;

  private View ivRestartView;

  public UpsideActivity_ViewBinding(UpsideActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public UpsideActivity_ViewBinding(final UpsideActivity target, View source) {
    this.target = target;

    View view;
    target.videoPlayerView = Utils.findRequiredViewAsType(source, R.id.videoPlayerView, "field 'videoPlayerView'", VideoPlayerView.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
    // One lookup serves both the ivPlayOrPause field and its click method; iv_restart is kept only
    // for its listener.
    view = Utils.findRequiredView(source, R.id.iv_play_or_pause, "field 'ivPlayOrPause' and method 'onClickPlayOrPause'");
    target.ivPlayOrPause = Utils.castView(view, R.id.iv_play_or_pause, "field 'ivPlayOrPause'", ImageView.class);
    ivPlayOrPauseView = view;
    // The debouncing listener drops rapid repeat taps before calling the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayOrPause();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_restart, "method 'onClickRestart'");
    ivRestartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRestart();
      }
    });
  }

  @Override
  public void unbind() {
    UpsideActivity target = this.target;
    // A second unbind call throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayerView = null;
    target.layoutVideo = null;
    target.ivPlayOrPause = null;

    // Removes the listeners so the views no longer hold references back to the activity's methods.
    ivPlayOrPauseView.setOnClickListener(null);
    ivPlayOrPauseView = null;
    ivRestartView.setOnClickListener(null);
    ivRestartView = null;
  }
}
