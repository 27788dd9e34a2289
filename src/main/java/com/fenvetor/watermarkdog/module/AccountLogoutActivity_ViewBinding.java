/*
 * Connects the activity's submit view to its clickView handler and removes that listener again on
 * unbind.
 */
package com.fenvetor.watermarkdog.module;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvetor.watermarkdog.R;

public class AccountLogoutActivity_ViewBinding implements Unbinder {
  private AccountLogoutActivity target;

  private View tvSubmitView;

  public AccountLogoutActivity_ViewBinding(AccountLogoutActivity target) {
    // The window's decor view serves as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  public AccountLogoutActivity_ViewBinding(final AccountLogoutActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks tvSubmit, naming the method in the message.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'clickView'");
    tvSubmitView = view;
    // The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
