/*
 * Wires RotateActivity to its layout. The constructor looks up the player and the play button into
 * the activity's fields. It then puts one shared click listener on four views and routes each
 * click by view id. unbind() reverses both and may be called only once.
 */
package com.fenvetor.watermarkdog.module.home.rotate;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.fenvetor.watermarkdog.R;

/**
 * Binds RotateActivity's player and play button, and its rotate, play/pause and restart clicks.
 */
public class RotateActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(), so a second unbind() finds null and throws.
   */
  private RotateActivity target;

  private View[] clickViews;

  @UiThread
  public RotateActivity_ViewBinding(final RotateActivity target, View source) {
    this.target = target;

    target.videoPlayerView = Utils.findRequiredViewAsType(source, R.id.videoPlayerView, "field 'videoPlayerView'", VideoPlayerView.class);
    target.ivPlayOrPause = Utils.findRequiredViewAsType(source, R.id.iv_play_or_pause, "field 'ivPlayOrPause'", ImageView.class);
    // Kept so unbind() can detach the listener from the same four views. The play button is both
    // in this array and in a field.
    clickViews = new View[] {
        Utils.findRequiredView(source, R.id.rotate_left, "method 'onClickRotate'"),
        Utils.findRequiredView(source, R.id.rotate_right, "method 'onClickRotate'"),
        Utils.findRequiredView(source, R.id.iv_play_or_pause, "method 'onClickPlayOrPause'"),
        Utils.findRequiredView(source, R.id.iv_restart, "method 'onClickRestart'")};
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Any id not matched here is one of the two rotate buttons, so onClickRotate receives the
        // view to tell left from right.
        if (p0.getId() == R.id.iv_play_or_pause) target.onClickPlayOrPause();
        else if (p0.getId() == R.id.iv_restart) target.onClickRestart();
        else target.onClickRotate(p0);
      }
    };
    for (View view : clickViews) view.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    RotateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayerView = null;
    target.ivPlayOrPause = null;
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
