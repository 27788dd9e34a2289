/*
 * Maps the act_open_vip layout to typed fields for nine children under a LinearLayout root. They
 * are an avatar, a meal image, a RecyclerView, a NestedScrollView, three TextViews, a LinearLayout
 * container and a LollipopFixedWebView from the app's widget package. The layout is inflated,
 * optionally added to a parent, and then bind looks up each id in a fixed order. The first null
 * lookup ends the block and becomes a NullPointerException naming that id. The binding is built
 * only when all nine views are present, so every public field is non-null afterwards.
 */
package com.fenvetor.watermarkdog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.CircleImageView;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.widget.LollipopFixedWebView;

public final class ActOpenVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivMealSub;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMealTitle;

  @NonNull
  public final TextView tvNickname;

  /**
   * This is found by R.id.webRoot and is separate from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout webRoot;

  /**
   * This field is typed as the app's LollipopFixedWebView rather than the platform WebView, so the
   * layout's webView element must be that class for the assignment in bind to succeed.
   */
  @NonNull
  public final LollipopFixedWebView webView;

  private ActOpenVipBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivMealSub, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvLevel,
      @NonNull TextView tvMealTitle, @NonNull TextView tvNickname, @NonNull LinearLayout webRoot,
      @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMealSub = ivMealSub;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvLevel = tvLevel;
    this.tvMealTitle = tvMealTitle;
    this.tvNickname = tvNickname;
    this.webRoot = webRoot;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only helps the inflater build the root's layout params. Attaching the root
    // is done by the check below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.act_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOpenVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_meal_sub;
      ImageView ivMealSub = ViewBindings.findChildViewById(rootView, id);
      if (ivMealSub == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // tv_level, tv_nickname and iv_avatar are the same id names that ActMineBinding looks up.
      // Each binding searches only its own root, so they do not clash.
      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_meal_title;
      TextView tvMealTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMealTitle == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.webRoot;
      LinearLayout webRoot = ViewBindings.findChildViewById(rootView, id);
      if (webRoot == null) {
        break missingId;
      }

      id = R.id.webView;
      LollipopFixedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, the type that getRoot returns.
      return new ActOpenVipBinding((LinearLayout) rootView, ivAvatar, ivMealSub, recyclerView,
          scrollView, tvLevel, tvMealTitle, tvNickname, webRoot, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
