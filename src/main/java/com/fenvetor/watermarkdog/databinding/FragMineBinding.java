/*
 * Binds the frag_mine layout: inflate creates the view tree from that layout resource, optionally
 * attaches it to a parent, and hands the root to bind. bind looks up fourteen child views by id
 * and stores them in final fields. Those fields are the only state; the private constructor sets
 * them once and they never change, so a binding always reflects the tree it was built from. bind
 * can also be called directly on a root inflated elsewhere, but that root must be a LinearLayout
 * holding every listed id, or bind throws.
 */
package com.fenvetor.watermarkdog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.CircleImageView;
import com.fenvetor.watermarkdog.R;

public final class FragMineBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed through getRoot; bind fills it by casting the
   * passed view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivOpenVip;

  @NonNull
  public final ImageView ivVipCrown;

  @NonNull
  public final ImageView ivVipMark;

  @NonNull
  public final LinearLayout llOpenVip;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space spaceButtom;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final Space spaceTop1;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLogoutAccount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView userId;

  /**
   * Private so every instance comes from bind, which passes only views it has already found
   * non-null.
   */
  private FragMineBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivOpenVip, @NonNull ImageView ivVipCrown, @NonNull ImageView ivVipMark,
      @NonNull LinearLayout llOpenVip, @NonNull LinearLayout llTop,
      @NonNull RecyclerView recyclerView, @NonNull Space spaceButtom, @NonNull Space spaceTop,
      @NonNull Space spaceTop1, @NonNull TextView tvLevel, @NonNull TextView tvLogoutAccount,
      @NonNull TextView tvNickname, @NonNull TextView userId) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivOpenVip = ivOpenVip;
    this.ivVipCrown = ivVipCrown;
    this.ivVipMark = ivVipMark;
    this.llOpenVip = llOpenVip;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.spaceButtom = spaceButtom;
    this.spaceTop = spaceTop;
    this.spaceTop1 = spaceTop1;
    this.tvLevel = tvLevel;
    this.tvLogoutAccount = tvLogoutAccount;
    this.tvNickname = tvNickname;
    this.userId = userId;
  }

  /**
   * Returns the root passed to bind; all the child fields were found inside it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no layout params from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static FragMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is called on
   * it.
   */
  @NonNull
  public static FragMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attach set to false so the inflater can build the root's layout params
    // from parent without adding it; the addView below does the attaching, and only when asked.
    View root = inflater.inflate(R.layout.frag_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing id throws even though the root may already sit
    // in parent.
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so when a lookup returns null, the break leaves id
   * holding the id that failed.
   */
  @NonNull
  public static FragMineBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block is a single failure exit: any break jumps past the return to the throw
    // below, while success returns from inside the block.
    missingId: {
      // Ids are checked in this fixed order; if tv_level and user_id were both absent, only
      // tv_level would be reported, because its check comes first.
      id = R.id.iv_avatar;
      // The result is cast to the declared type on assignment, so a view with this id that is not
      // a CircleImageView causes a ClassCastException rather than the missing-view error.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_open_vip;
      ImageView ivOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_crown;
      ImageView ivVipCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCrown == null) {
        break missingId;
      }

      id = R.id.iv_vip_mark;
      ImageView ivVipMark = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMark == null) {
        break missingId;
      }

      id = R.id.ll_open_vip;
      LinearLayout llOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (llOpenVip == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.space_buttom;
      Space spaceButtom = ViewBindings.findChildViewById(rootView, id);
      if (spaceButtom == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.space_top1;
      Space spaceTop1 = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop1 == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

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

      // The cast requires the root itself to be a LinearLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new FragMineBinding((LinearLayout) rootView, ivAvatar, ivOpenVip, ivVipCrown,
          ivVipMark, llOpenVip, llTop, recyclerView, spaceButtom, spaceTop, spaceTop1, tvLevel,
          tvLogoutAccount, tvNickname, userId);
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.fenvetor.watermarkdog:id/iv_avatar; the local may share the label's name because Java
    // keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
