/*
 * Binds the appeal screen's five views into the activity's fields and sends tv_submit clicks to
 * submit() through a debouncing listener. The one-argument constructor searches the activity's
 * decor view. unbind() nulls every field, detaches the listener, and throws if called a second
 * time.
 */
package com.fenvetor.watermarkdog.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvetor.watermarkdog.R;

/**
 * Binds AccountAppealActivity's type group, the three inputs and the picture list, and sends
 * submit clicks to submit(); unbind() removes that listener.
 */
public class AccountAppealActivity_ViewBinding implements Unbinder {
  private AccountAppealActivity target;

  /**
   * Kept only so unbind() can remove the submit listener from the same view.
   */
  private View tvSubmitView;

  @UiThread
  public AccountAppealActivity_ViewBinding(AccountAppealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountAppealActivity_ViewBinding(final AccountAppealActivity target, View source) {
    this.target = target;

    View view;
    target.rbtGroup = Utils.findRequiredViewAsType(source, R.id.rbt_group, "field 'rbtGroup'", RadioGroup.class);
    target.etOldId = Utils.findRequiredViewAsType(source, R.id.et_old_id, "field 'etOldId'", EditText.class);
    target.etNewId = Utils.findRequiredViewAsType(source, R.id.et_new_id, "field 'etNewId'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rvPictureSelect = Utils.findRequiredViewAsType(source, R.id.rv_picture_select, "field 'rvPictureSelect'", RecyclerView.class);
    // The description string appears in the exception thrown when tv_submit is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountAppealActivity target = this.target;
    // target is nulled on the first call, so this check makes a repeated unbind() fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbtGroup = null;
    target.etOldId = null;
    target.etNewId = null;
    target.etPhone = null;
    target.rvPictureSelect = null;

    // Removing the listener drops its hold on the activity, which the anonymous class captured as
    // target.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
