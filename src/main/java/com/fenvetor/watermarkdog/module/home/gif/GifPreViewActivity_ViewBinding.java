/*
 * Binds the image view and the save button of a GifPreViewActivity, forwarding button clicks to
 * its onClickBtnSave through a debouncing listener. The button is kept so unbind can detach that
 * listener. unbind nulls the target first, so a second call throws.
 */
package com.fenvetor.watermarkdog.module.home.gif;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvetor.watermarkdog.R;

public class GifPreViewActivity_ViewBinding implements Unbinder {
  private GifPreViewActivity target;

  /**
   * Held only so unbind can remove the click listener that calls back into the target.
   */
  private View btnSaveView;

  @UiThread
  public GifPreViewActivity_ViewBinding(GifPreViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GifPreViewActivity_ViewBinding(final GifPreViewActivity target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickBtnSave'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GifPreViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
