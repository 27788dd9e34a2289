/*
 * Binds the share dialog layout: four TextViews under a LinearLayout root, exposed as typed
 * fields. inflate creates the tree and passes its root to bind, which finds tvQqFriend, tvQqZone,
 * tvWechatCircle and tvWechatFriend in that order. The private constructor runs only when all four
 * exist.
 */
package com.fenvetor.watermarkdog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvetor.watermarkdog.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQqFriend;

  @NonNull
  public final TextView tvQqZone;

  @NonNull
  public final TextView tvWechatCircle;

  @NonNull
  public final TextView tvWechatFriend;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull TextView tvQqFriend,
      @NonNull TextView tvQqZone, @NonNull TextView tvWechatCircle,
      @NonNull TextView tvWechatFriend) {
    this.rootView = rootView;
    this.tvQqFriend = tvQqFriend;
    this.tvQqZone = tvQqZone;
    this.tvWechatCircle = tvWechatCircle;
    this.tvWechatFriend = tvWechatFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root, not the parent, reaches bind; the optional add
    // follows.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets one shared failure path handle every lookup; control falls past its
    // end only through a break.
    missingId: {
      id = R.id.tvQqFriend;
      TextView tvQqFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvQqFriend == null) {
        break missingId;
      }

      id = R.id.tvQqZone;
      TextView tvQqZone = ViewBindings.findChildViewById(rootView, id);
      if (tvQqZone == null) {
        break missingId;
      }

      id = R.id.tvWechatCircle;
      TextView tvWechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatCircle == null) {
        break missingId;
      }

      id = R.id.tvWechatFriend;
      TextView tvWechatFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatFriend == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type throws ClassCastException.
      return new DialogShareBinding((LinearLayout) rootView, tvQqFriend, tvQqZone, tvWechatCircle,
          tvWechatFriend);
    }
    // Builds the error from the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
