/*
 * Finds the RecyclerView and SmartRefreshLayout of a MasterSecretActivity by id and assigns them
 * to its fields, and unbind nulls both. The one-argument constructor searches the window's decor
 * view, so the content view must be set first. unbind nulls the target before the fields, so
 * calling it twice throws.
 */
package com.fenvetor.watermarkdog.module.home.master;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvetor.watermarkdog.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MasterSecretActivity_ViewBinding implements Unbinder {
  private MasterSecretActivity target;

  @UiThread
  public MasterSecretActivity_ViewBinding(MasterSecretActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterSecretActivity_ViewBinding(MasterSecretActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterSecretActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
