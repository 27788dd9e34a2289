/*
 * Binds the activity_acount_appeal layout: a LinearLayout root with three EditTexts, a RadioGroup,
 * two RadioButtons, a RecyclerView and four TextViews. inflate builds the tree and passes it to
 * bind, which resolves all eleven children by id in a fixed sequence before constructing the
 * binding. A caller holding an instance can therefore use every field without null checks. A
 * layout that lacks any of these ids cannot be bound; bind throws instead.
 */
package com.fenvetor.watermarkdog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvetor.watermarkdog.R;

public final class ActivityAcountAppealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNewId;

  @NonNull
  public final EditText etOldId;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final RadioButton rbtAccountBack;

  /**
   * The RadioGroup and the two RadioButtons are held as separate fields. The buttons are found by
   * their own ids anywhere under the root, not through the group.
   */
  @NonNull
  public final RadioGroup rbtGroup;

  @NonNull
  public final RadioButton rbtVipTransfer;

  @NonNull
  public final RecyclerView rvPictureSelect;

  @NonNull
  public final TextView tvNewId;

  @NonNull
  public final TextView tvOldId;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSubmit;

  private ActivityAcountAppealBinding(@NonNull LinearLayout rootView, @NonNull EditText etNewId,
      @NonNull EditText etOldId, @NonNull EditText etPhone, @NonNull RadioButton rbtAccountBack,
      @NonNull RadioGroup rbtGroup, @NonNull RadioButton rbtVipTransfer,
      @NonNull RecyclerView rvPictureSelect, @NonNull TextView tvNewId, @NonNull TextView tvOldId,
      @NonNull TextView tvPhone, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etNewId = etNewId;
    this.etOldId = etOldId;
    this.etPhone = etPhone;
    this.rbtAccountBack = rbtAccountBack;
    this.rbtGroup = rbtGroup;
    this.rbtVipTransfer = rbtVipTransfer;
    this.rvPictureSelect = rvPictureSelect;
    this.tvNewId = tvNewId;
    this.tvOldId = tvOldId;
    this.tvPhone = tvPhone;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcountAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcountAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so root is this layout's own root view.
    // Attaching through addView afterwards keeps that return value and lets bind receive the right
    // tree.
    View root = inflater.inflate(R.layout.activity_acount_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcountAppealBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before every lookup and read only after a break. For example, if
    // et_new_id, et_old_id and et_phone are found but rbt_account_back is not, the block exits
    // with id equal to R.id.rbt_account_back. The exception message then ends with that resource
    // name, and the seven later views are never looked up.
    missingId: {
      id = R.id.et_new_id;
      EditText etNewId = ViewBindings.findChildViewById(rootView, id);
      if (etNewId == null) {
        break missingId;
      }

      id = R.id.et_old_id;
      EditText etOldId = ViewBindings.findChildViewById(rootView, id);
      if (etOldId == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.rbt_account_back;
      RadioButton rbtAccountBack = ViewBindings.findChildViewById(rootView, id);
      if (rbtAccountBack == null) {
        break missingId;
      }

      id = R.id.rbt_group;
      RadioGroup rbtGroup = ViewBindings.findChildViewById(rootView, id);
      if (rbtGroup == null) {
        break missingId;
      }

      id = R.id.rbt_vip_transfer;
      RadioButton rbtVipTransfer = ViewBindings.findChildViewById(rootView, id);
      if (rbtVipTransfer == null) {
        break missingId;
      }

      id = R.id.rv_picture_select;
      RecyclerView rvPictureSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvPictureSelect == null) {
        break missingId;
      }

      id = R.id.tv_new_id;
      TextView tvNewId = ViewBindings.findChildViewById(rootView, id);
      if (tvNewId == null) {
        break missingId;
      }

      id = R.id.tv_old_id;
      TextView tvOldId = ViewBindings.findChildViewById(rootView, id);
      if (tvOldId == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root cast throws ClassCastException if
      // the bound tree's root is not a LinearLayout.
      return new ActivityAcountAppealBinding((LinearLayout) rootView, etNewId, etOldId, etPhone,
          rbtAccountBack, rbtGroup, rbtVipTransfer, rvPictureSelect, tvNewId, tvOldId, tvPhone,
          tvSubmit);
    }
    // Resolves the integer id to its resource name, so the message identifies the missing view
    // instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
