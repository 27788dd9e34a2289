/*
 * Connects a MineFragment to the views of its inflated layout: the constructor looks up each
 * required view by id, stores it in the fragment's matching field, and forwards taps on the
 * open-VIP row and on the logout-account text to the fragment's handlers. unbind is meant to run
 * once, when the fragment's view goes away; it clears every field it set and detaches both
 * listeners so nothing keeps the old view tree reachable.
 */
package com.fenvetor.watermarkdog.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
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

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View llOpenVipView;

  private View tvLogoutAccountView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBar_headFastLib, "field 'titleBarView'", TitleBarView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.ivOpenVip = Utils.findRequiredViewAsType(source, R.id.iv_open_vip, "field 'ivOpenVip'", ImageView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", TextView.class);
    target.iv_vip_mark = Utils.findRequiredViewAsType(source, R.id.iv_vip_mark, "field 'iv_vip_mark'", ImageView.class);
    target.iv_vip_crown = Utils.findRequiredViewAsType(source, R.id.iv_vip_crown, "field 'iv_vip_crown'", ImageView.class);
    target.space_top = Utils.findRequiredViewAsType(source, R.id.space_top, "field 'space_top'", Space.class);
    target.space_top1 = Utils.findRequiredViewAsType(source, R.id.space_top1, "field 'space_top1'", Space.class);
    target.space_buttom = Utils.findRequiredViewAsType(source, R.id.space_buttom, "field 'space_buttom'", Space.class);
    // Clickable views are looked up untyped first, so the same view can be cast into the field and
    // also kept in llOpenVipView for removing its listener later.
    view = Utils.findRequiredView(source, R.id.ll_open_vip, "field 'll_open_vip' and method 'onClickIvOpenVip'");
    target.ll_open_vip = Utils.castView(view, R.id.ll_open_vip, "field 'll_open_vip'", LinearLayout.class);
    llOpenVipView = view;
    // Debouncing drops repeated taps in quick succession, so a burst of taps does not start the
    // handler many times over.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIvOpenVip();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogoutAccount, "field 'tvLogoutAccount' and method 'onClickLogoutAccount'");
    target.tvLogoutAccount = Utils.castView(view, R.id.tvLogoutAccount, "field 'tvLogoutAccount'", TextView.class);
    tvLogoutAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogoutAccount();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of nulling fields on
    // an already-released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleBarView = null;
    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvLevel = null;
    target.ivOpenVip = null;
    target.userId = null;
    target.iv_vip_mark = null;
    target.iv_vip_crown = null;
    target.space_top = null;
    target.space_top1 = null;
    target.space_buttom = null;
    target.ll_open_vip = null;
    target.tvLogoutAccount = null;

    // Listeners are removed through the kept references because the fragment's fields are already
    // null at this point.
    llOpenVipView.setOnClickListener(null);
    llOpenVipView = null;
    tvLogoutAccountView.setOnClickListener(null);
    tvLogoutAccountView = null;
  }
}
