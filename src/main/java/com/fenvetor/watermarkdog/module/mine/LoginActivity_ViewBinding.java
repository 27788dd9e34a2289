/*
 * Connects LoginActivity to its inflated layout: the constructor finds the tvSM checkbox and the
 * three login buttons by id, stores the buttons, and routes their clicks to the matching onClick
 * methods; unbind undoes all of this.
 */
package com.fenvetor.watermarkdog.module.mine;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvetor.watermarkdog.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View wechatLoginView;

  private View qqLoginView;

  private View touristLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root view, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or a view of the wrong type, makes this lookup throw, naming the field or
    // method in the message.
    target.tvSM = Utils.findRequiredViewAsType(source, R.id.tvSM, "field 'tvSM'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.wechat_login, "method 'onClickWechatLogin'");
    wechatLoginView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap does not start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickWechatLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login, "method 'onClickQQLogin'");
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickQQLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tourist_login, "method 'onClickTouristLogin'");
    touristLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickTouristLogin();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSM = null;

    // Listeners are detached so the buttons no longer hold a reference to the activity.
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    touristLoginView.setOnClickListener(null);
    touristLoginView = null;
  }
}
