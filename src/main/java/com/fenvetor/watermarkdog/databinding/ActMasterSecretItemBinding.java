/*
 * Maps the act_master_secret_item layout to typed fields for one list entry: four TextViews, an
 * ImageView and a LinearLayout under a LinearLayout root. Inflating and binding follow one path:
 * inflate the layout, attach it only on request, then look up the six children in declaration
 * order. The first null lookup stops the search and becomes a NullPointerException carrying that
 * id's resource name. A layout missing several ids therefore reports only the earliest of them in
 * this order.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvetor.watermarkdog.R;

public final class ActMasterSecretItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemFree;

  @NonNull
  public final ImageView itemIvBg;

  @NonNull
  public final TextView itemKeyword;

  @NonNull
  public final TextView itemLookNum;

  @NonNull
  public final TextView itemTitle;

  /**
   * This field is held as a LinearLayout, so the layout's item_vip element must be a LinearLayout
   * or a subclass; otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout itemVip;

  private ActMasterSecretItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemFree,
      @NonNull ImageView itemIvBg, @NonNull TextView itemKeyword, @NonNull TextView itemLookNum,
      @NonNull TextView itemTitle, @NonNull LinearLayout itemVip) {
    this.rootView = rootView;
    this.itemFree = itemFree;
    this.itemIvBg = itemIvBg;
    this.itemKeyword = itemKeyword;
    this.itemLookNum = itemLookNum;
    this.itemTitle = itemTitle;
    this.itemVip = itemVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMasterSecretItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMasterSecretItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root stays detached after this call. Adding it to parent is left to the attachToParent
    // check, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.act_master_secret_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMasterSecretItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_free;
      TextView itemFree = ViewBindings.findChildViewById(rootView, id);
      if (itemFree == null) {
        break missingId;
      }

      id = R.id.item_ivBg;
      ImageView itemIvBg = ViewBindings.findChildViewById(rootView, id);
      if (itemIvBg == null) {
        break missingId;
      }

      id = R.id.item_keyword;
      TextView itemKeyword = ViewBindings.findChildViewById(rootView, id);
      if (itemKeyword == null) {
        break missingId;
      }

      id = R.id.item_lookNum;
      TextView itemLookNum = ViewBindings.findChildViewById(rootView, id);
      if (itemLookNum == null) {
        break missingId;
      }

      // This id is spelled item_Title with a capital T, unlike the other item_ ids, and the lookup
      // depends on that exact spelling.
      id = R.id.item_Title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_vip;
      LinearLayout itemVip = ViewBindings.findChildViewById(rootView, id);
      if (itemVip == null) {
        break missingId;
      }

      // All six children were found. The root itself is cast to LinearLayout, so the layout must
      // have one at its top.
      return new ActMasterSecretItemBinding((LinearLayout) rootView, itemFree, itemIvBg,
          itemKeyword, itemLookNum, itemTitle, itemVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
