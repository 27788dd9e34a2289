/*
 * Maps the act_mine layout to typed fields: a CircleImageView avatar from com.allen.library, an
 * ImageView, a RecyclerView and four TextViews inside a LinearLayout root. Either inflate overload
 * inflates the layout, adds it to a parent only when asked, and hands it to bind. bind tries the
 * seven ids in a fixed order, keeping the id currently being tried in id. It throws naming that id
 * as soon as one lookup is null, and when all succeed it builds the binding in one constructor
 * call.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.CircleImageView;
import com.fenvetor.watermarkdog.R;

public final class ActMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as the library's CircleImageView, so the iv_avatar element in the layout
   * must be that class or a subclass.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivOpenVip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLogoutAccount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView userId;

  private ActMineBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivOpenVip, @NonNull RecyclerView recyclerView, @NonNull TextView tvLevel,
      @NonNull TextView tvLogoutAccount, @NonNull TextView tvNickname, @NonNull TextView userId) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivOpenVip = ivOpenVip;
    this.recyclerView = recyclerView;
    this.tvLevel = tvLevel;
    this.tvLogoutAccount = tvLogoutAccount;
    this.tvNickname = tvNickname;
    this.userId = userId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root correct layout params. The root is
    // attached below only when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.act_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_open_vip;
      ImageView ivOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenVip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // This id is camel case, tvLogoutAccount, while its neighbours use underscores; the lookup
      // uses the name exactly as declared.
      id = R.id.tvLogoutAccount;
      TextView tvLogoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutAccount == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other type fails here
      // with a ClassCastException.
      return new ActMineBinding((LinearLayout) rootView, ivAvatar, ivOpenVip, recyclerView, tvLevel,
          tvLogoutAccount, tvNickname, userId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
