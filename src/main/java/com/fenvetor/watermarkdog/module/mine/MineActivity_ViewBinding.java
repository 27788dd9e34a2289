/*
 * Binds a MineActivity's view fields to views found by id under a root view and routes taps on the
 * open-VIP image to the activity; unbind undoes both, so the fields are valid only between
 * construction and unbind.
 */
package com.fenvetor.watermarkdog.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.aries.ui.view.title.TitleBarView;
import com.fenvetor.watermarkdog.R;

public class MineActivity_ViewBinding implements Unbinder {
  private MineActivity target;

  private View ivOpenVipView;

  @UiThread
  public MineActivity_ViewBinding(MineActivity target) {
    // Uses the window's decor view as the search root, so each id must exist somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBar_headFastLib, "field 'titleBarView'", TitleBarView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    // Each required lookup throws if the id is absent, and the quoted text names the field in the
    // error; this view is also kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_open_vip, "field 'ivOpenVip' and method 'onClickIvOpenVip'");
    target.ivOpenVip = Utils.castView(view, R.id.iv_open_vip, "field 'ivOpenVip'", ImageView.class);
    ivOpenVipView = view;
    // The debouncing listener suppresses quick repeat taps before forwarding to onClickIvOpenVip.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIvOpenVip();
      }
    });
    target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineActivity target = this.target;
    // A second unbind fails here instead of doing nothing, because target was already cleared by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleBarView = null;
    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvLevel = null;
    target.ivOpenVip = null;
    target.userId = null;

    ivOpenVipView.setOnClickListener(null);
    ivOpenVipView = null;
  }
}
