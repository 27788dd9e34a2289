/*
 * ButterKnife binder that fills OpenVipActivity's eight view fields by looking up their ids in a
 * view tree, and clears them again on unbind.
 */
package com.fenvetor.watermarkdog.module.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.fenvetor.watermarkdog.R;

public class OpenVipActivity_ViewBinding implements Unbinder {
  private OpenVipActivity target;

  /**
   * Binds against the window's decor view, so every id must exist in the activity's whole layout.
   */
  public OpenVipActivity_ViewBinding(OpenVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if a required id is missing or has another type. The field name
   * in the description string appears in that error.
   */
  public OpenVipActivity_ViewBinding(OpenVipActivity target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.iv_meal_sub = Utils.findRequiredViewAsType(source, R.id.iv_meal_sub, "field 'iv_meal_sub'", ImageView.class);
    target.webroot = Utils.findRequiredViewAsType(source, R.id.webRoot, "field 'webroot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OpenVipActivity target = this.target;
    // A second unbind is rejected rather than ignored, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.recyclerView = null;
    target.tvNickname = null;
    target.tvLevel = null;
    target.ivAvatar = null;
    target.mWebView = null;
    target.iv_meal_sub = null;
    target.webroot = null;
  }
}
