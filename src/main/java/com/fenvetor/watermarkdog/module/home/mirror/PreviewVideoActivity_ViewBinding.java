/*
 * ButterKnife binding that connects PreviewVideoActivity to its layout. Construction fills
 * videoPlayerView and routes save-button clicks to onClickBtnSave; unbind clears both, and a
 * second unbind throws.
 */
package com.fenvetor.watermarkdog.module.home.mirror;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.fenvetor.watermarkdog.R;

public class PreviewVideoActivity_ViewBinding implements Unbinder {
  private PreviewVideoActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View btnSaveView;

  public PreviewVideoActivity_ViewBinding(PreviewVideoActivity target) {
    // Without an explicit root view, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PreviewVideoActivity_ViewBinding(final PreviewVideoActivity target, View source) {
    this.target = target;

    View view;
    target.videoPlayerView = Utils.findRequiredViewAsType(source, R.id.videoPlayerView, "field 'videoPlayerView'", VideoPlayerView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickBtnSave'");
    btnSaveView = view;
    // DebouncingOnClickListener forwards the click through doClick to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnSave();
      }
    });
  }

  @Override
  public void unbind() {
    PreviewVideoActivity target = this.target;
    // Nulling target right away makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayerView = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
