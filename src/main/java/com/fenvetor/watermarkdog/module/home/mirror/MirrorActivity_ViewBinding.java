/*
 * Binds MirrorActivity's four view fields by id and routes clicks on the play/pause and restart
 * views to onClickPlayOrPause and onClickRestart through DebouncingOnClickListener. The clicked
 * views are kept in their own fields so unbind can remove their listeners. unbind also nulls the
 * activity's fields, and a second call throws. The one-argument constructor uses the window's
 * decor view as the root.
 */
package com.fenvetor.watermarkdog.module.home.mirror;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.fenvetor.watermarkdog.R;

public class MirrorActivity_ViewBinding implements Unbinder {
  private MirrorActivity target;

  /**
   * Kept only so unbind can clear the click listener set on this view.
   */
  private View playOrPauseView;

  private View restartView;

  public MirrorActivity_ViewBinding(MirrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MirrorActivity_ViewBinding(final MirrorActivity target, View source) {
    this.target = target;

    target.videoPlayerView = Utils.findRequiredViewAsType(source, R.id.videoPlayerView, "field 'videoPlayerView'", VideoPlayerView.class);
    target.rgMirror = Utils.findRequiredViewAsType(source, R.id.rg_mirror, "field 'rgMirror'", RadioGroup.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
    View view;
    // iv_play_or_pause is both a field and a click target, so it is fetched once as a View and
    // then cast. Its error text names both uses.
    view = Utils.findRequiredView(source, R.id.iv_play_or_pause, "field 'ivPlayOrPause' and method 'onClickPlayOrPause'");
    target.ivPlayOrPause = Utils.castView(view, R.id.iv_play_or_pause, "field 'ivPlayOrPause'", ImageView.class);
    playOrPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayOrPause();
      }
    });
    // iv_restart has no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.iv_restart, "method 'onClickRestart'");
    restartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRestart();
      }
    });
  }

  @Override
  public void unbind() {
    MirrorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayerView = null;
    target.rgMirror = null;
    target.layoutVideo = null;
    target.ivPlayOrPause = null;

    // Clearing the listeners drops their references to the activity, which they captured as
    // target.
    playOrPauseView.setOnClickListener(null);
    playOrPauseView = null;
    restartView.setOnClickListener(null);
    restartView = null;
  }
}
