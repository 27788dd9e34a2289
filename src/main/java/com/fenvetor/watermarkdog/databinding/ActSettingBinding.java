/*
 * Gives typed access to the act_setting layout: one Switch and eleven TextViews under a
 * LinearLayout root. The inflate overloads build the tree from R.layout.act_setting and pass it to
 * bind. bind resolves the twelve ids one after another and builds the binding only if every lookup
 * succeeds. All fields are final and set once in the private constructor, so a binding keeps the
 * views it was bound to.
 */
package com.fenvetor.watermarkdog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvetor.watermarkdog.R;

public final class ActSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The local receiving this lookup in bind is a TextView. The view with id llWriteOff must
   * therefore be a TextView or a subclass, or that assignment throws ClassCastException.
   */
  @NonNull
  public final TextView llWriteOff;

  /**
   * This is the only child in this binding that is not a TextView.
   */
  @NonNull
  public final Switch swPersonalityADShow;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAppeal;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvCollectList;

  @NonNull
  public final TextView tvCustomSdk;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMe;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * The constructor is private, so instances come only from bind. Eleven parameters share the
   * TextView type, so swapping two of them in the call from bind would still compile but would
   * wire the wrong views to the fields.
   */
  private ActSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView llWriteOff,
      @NonNull Switch swPersonalityADShow, @NonNull TextView tvAgreement,
      @NonNull TextView tvAppeal, @NonNull TextView tvBind, @NonNull TextView tvCollectList,
      @NonNull TextView tvCustomSdk, @NonNull TextView tvLogout, @NonNull TextView tvMe,
      @NonNull TextView tvPermission, @NonNull TextView tvPhone, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.llWriteOff = llWriteOff;
    this.swPersonalityADShow = swPersonalityADShow;
    this.tvAgreement = tvAgreement;
    this.tvAppeal = tvAppeal;
    this.tvBind = tvBind;
    this.tvCollectList = tvCollectList;
    this.tvCustomSdk = tvCustomSdk;
    this.tvLogout = tvLogout;
    this.tvMe = tvMe;
    this.tvPermission = tvPermission;
    this.tvPhone = tvPhone;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with attachToParent false, so the root takes layout
    // parameters from parent without being added yet. The later addView dereferences parent, so it
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSettingBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out to report the id of the missing view.
    int id;
    // Lookups run in field order starting with llWriteOff. When several ids are missing, only the
    // first one reached is reported.
    missingId: {
      id = R.id.llWriteOff;
      TextView llWriteOff = ViewBindings.findChildViewById(rootView, id);
      if (llWriteOff == null) {
        break missingId;
      }

      id = R.id.swPersonalityADShow;
      Switch swPersonalityADShow = ViewBindings.findChildViewById(rootView, id);
      if (swPersonalityADShow == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_appeal;
      TextView tvAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvAppeal == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_collect_list;
      TextView tvCollectList = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectList == null) {
        break missingId;
      }

      id = R.id.tv_custom_sdk;
      TextView tvCustomSdk = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomSdk == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_me;
      TextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActSettingBinding((LinearLayout) rootView, llWriteOff, swPersonalityADShow,
          tvAgreement, tvAppeal, tvBind, tvCollectList, tvCustomSdk, tvLogout, tvMe, tvPermission,
          tvPhone, tvPrivacy);
    }
    // Suppose every view through tv_phone resolves but tv_privacy does not. Then id still equals
    // R.id.tv_privacy when the block is left, and getResourceName puts its full resource name into
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
