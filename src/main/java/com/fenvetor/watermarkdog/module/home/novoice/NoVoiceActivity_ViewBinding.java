/*
 * Connects NoVoiceActivity's view fields and its play/pause and restart click handlers to views
 * found by id, and undoes both in unbind.
 */
package com.fenvetor.watermarkdog.module.home.novoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.fenvetor.watermarkdog.R;

public class NoVoiceActivity_ViewBinding implements Unbinder {
  private NoVoiceActivity target;

  private View ivPlayOrPauseView;

  private View ivRestartView;

  public NoVoiceActivity_ViewBinding(NoVoiceActivity target) {
    // Looks the views up in the activity's decor view, which holds its whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public NoVoiceActivity_ViewBinding(final NoVoiceActivity target, View source) {
    this.target = target;

    View view;
    target.videoPlayerView = Utils.findRequiredViewAsType(source, R.id.videoPlayerView, "field 'videoPlayerView'", VideoPlayerView.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
    // One view serves both as the ivPlayOrPause field and as the onClickPlayOrPause click target,
    // so it is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_play_or_pause, "field 'ivPlayOrPause' and method 'onClickPlayOrPause'");
    target.ivPlayOrPause = Utils.castView(view, R.id.iv_play_or_pause, "field 'ivPlayOrPause'", ImageView.class);
    ivPlayOrPauseView = view;
    // Clicks go through the library's debouncing listener before reaching the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayOrPause();
      }
    });
    // The restart icon has no field on the activity; it is held here only so unbind can clear its
    // listener.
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
    NoVoiceActivity target = this.target;
    // A second unbind call fails, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayerView = null;
    target.layoutVideo = null;
    target.ivPlayOrPause = null;

    // Removing the listeners means the views no longer keep references back to the activity.
    ivPlayOrPauseView.setOnClickListener(null);
    ivPlayOrPauseView = null;
    ivRestartView.setOnClickListener(null);
    ivRestartView = null;
  }
}
