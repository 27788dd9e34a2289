/*
 * Maps the act_open_vip_item layout, a ConstraintLayout with five TextViews and a plain View, to
 * typed fields. Creating the binding through either inflate overload or through bind ends in the
 * same six ordered lookups. A missing id stops the lookups at once and is reported by its resource
 * name in a NullPointerException. Otherwise the constructor stores all six views and the
 * ConstraintLayout root.
 */
package com.fenvetor.watermarkdog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvetor.watermarkdog.R;

public final class ActOpenVipItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final TextView chooseNum;

  @NonNull
  public final TextView goodsName;

  /**
   * This field is kept as a plain View, so any view type may carry the line id in the layout.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  private ActOpenVipItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOpen,
      @NonNull TextView chooseNum, @NonNull TextView goodsName, @NonNull View line,
      @NonNull TextView oldPrice, @NonNull TextView price) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.chooseNum = chooseNum;
    this.goodsName = goodsName;
    this.line = line;
    this.oldPrice = oldPrice;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOpenVipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOpenVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. addView below attaches the root when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.act_open_vip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOpenVipItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnOpen;
      // Each found view is held in a local until all lookups pass, so a binding is never created
      // with some fields unset.
      TextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.chooseNum;
      TextView chooseNum = ViewBindings.findChildViewById(rootView, id);
      if (chooseNum == null) {
        break missingId;
      }

      id = R.id.goodsName;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.line;
      // Because the target type is View, this lookup can fail only when the id is absent, never
      // through a type mismatch.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, matching getRoot; any other top element type throws
      // ClassCastException.
      return new ActOpenVipItemBinding((ConstraintLayout) rootView, btnOpen, chooseNum, goodsName,
          line, oldPrice, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
