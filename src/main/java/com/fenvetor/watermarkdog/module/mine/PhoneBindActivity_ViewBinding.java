/*
 * Connects PhoneBindActivity's five text views from its layout and routes taps on the send and
 * submit views to its click method, then undoes both on unbind. The one-argument constructor
 * searches the window's decor view.
 */
package com.fenvetor.watermarkdog.module.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvetor.watermarkdog.R;

public class PhoneBindActivity_ViewBinding implements Unbinder {
  private PhoneBindActivity target;

  /**
   * Kept so unbind can detach the click listeners after the activity's own fields have been
   * nulled.
   */
  private View tvSendView;
  private View tvSubmitView;

  @UiThread
  public PhoneBindActivity_ViewBinding(PhoneBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneBindActivity_ViewBinding(final PhoneBindActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", TextView.class);
    // Each clickable view is found once and used both for the field and as the listener owner, so
    // the field and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'click'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    // DebouncingOnClickListener drops further taps until the current one has been handled, so a
    // quick double tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Submit, "field 'tvSubmit' and method 'click'");
    target.tvSubmit = Utils.castView(view, R.id.tv_Submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneBindActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSend = null;
    target.tvSubmit = null;

    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
