/*
 * Connects the views in a SpeedActivity layout to the activity's fields and routes the two button
 * taps to its handler methods. The constructor looks up each required view and fails with the
 * quoted field or method name if a view is missing or of the wrong type. unbind reverses this.
 */
package com.fenvetor.watermarkdog.module.home.speed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.fenvetor.watermarkdog.R;
import com.xw.repo.BubbleSeekBar;

public class SpeedActivity_ViewBinding implements Unbinder {
  private SpeedActivity target;

  private View ivPlayOrPauseView;

  private View ivRestartView;

  public SpeedActivity_ViewBinding(SpeedActivity target) {
    // With no source given, views are searched from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SpeedActivity_ViewBinding(final SpeedActivity target, View source) {
    this.target = target;

    View view;
    target.videoPlayerView = Utils.findRequiredViewAsType(source, R.id.videoPlayerView, "field 'videoPlayerView'", VideoPlayerView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", BubbleSeekBar.class);
    target.tvVideoSpeed = Utils.findRequiredViewAsType(source, R.id.tvVideoSpeed, "field 'tvVideoSpeed'", TextView.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_play_or_pause, "field 'ivPlayOrPause' and method 'onClickPlayOrPause'");
    target.ivPlayOrPause = Utils.castView(view, R.id.iv_play_or_pause, "field 'ivPlayOrPause'", ImageView.class);
    ivPlayOrPauseView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClickPlayOrPause.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayOrPause();
      }
    });
    // Only a listener is attached here; the activity has no field for this view.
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
    SpeedActivity target = this.target;
    // Clearing target first makes a second unbind call fail here rather than touch fields that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayerView = null;
    target.seekBar = null;
    target.tvVideoSpeed = null;
    target.layoutVideo = null;
    target.ivPlayOrPause = null;

    // Removes the click listeners so the views no longer call back into the activity after
    // unbinding.
    ivPlayOrPauseView.setOnClickListener(null);
    ivPlayOrPauseView = null;
    ivRestartView.setOnClickListener(null);
    ivRestartView = null;
  }
}
