/*
 * Connects SettingActivity's switch and three text views from its layout and attaches clickView to
 * ten views, then detaches all of it on unbind. The one-argument constructor searches the window's
 * decor view. Views that are both fields and click targets are looked up once and cast. Views that
 * only take clicks are looked up without a cast and kept only in this binding.
 */
package com.fenvetor.watermarkdog.module.mine;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvetor.watermarkdog.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private SettingActivity target;

  /**
   * Each of these View fields holds a clicked view so unbind can remove its listener. The first
   * three also back activity fields; the other seven exist only here.
   */
  private View tvLogoutView;

  private View llWriteOffView;

  private View tvPhoneView;

  private View tvAgreementView;

  private View tvPrivacyView;

  private View tvMeView;

  private View tvCustomSdkView;

  private View tvPermissionView;

  private View tvCollectListView;

  private View tvAppealView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The switch gets no click binding here; the activity sets its change listener in
    // resetViewData.
    target.swPersonalityADShow = Utils.findRequiredViewAsType(source, R.id.swPersonalityADShow, "field 'swPersonalityADShow'", Switch.class);
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error. castView then fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvLogout, "field 'tvLogout' and method 'clickView'");
    target.tvLogout = Utils.castView(view, R.id.tvLogout, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
    // Every listener forwards the tapped view to clickView, which switches on its id, so a view
    // added here needs a matching case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWriteOff, "field 'llWriteOff' and method 'clickView'");
    target.llWriteOff = Utils.castView(view, R.id.llWriteOff, "field 'llWriteOff'", TextView.class);
    llWriteOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'clickView'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Only a click target here: the activity has no field for this id, so the view is not cast.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'clickView'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'clickView'");
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me, "method 'clickView'");
    tvMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_sdk, "method 'clickView'");
    tvCustomSdkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_permission, "method 'clickView'");
    tvPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect_list, "method 'clickView'");
    tvCollectListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appeal, "method 'clickView'");
    tvAppealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Clears the activity's four fields first, then removes the ten click listeners, so the activity
   * holds no views and the views hold no reference back to it. A second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swPersonalityADShow = null;
    target.tvLogout = null;
    target.llWriteOff = null;
    target.tvPhone = null;

    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    llWriteOffView.setOnClickListener(null);
    llWriteOffView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    tvMeView.setOnClickListener(null);
    tvMeView = null;
    tvCustomSdkView.setOnClickListener(null);
    tvCustomSdkView = null;
    tvPermissionView.setOnClickListener(null);
    tvPermissionView = null;
    tvCollectListView.setOnClickListener(null);
    tvCollectListView = null;
    tvAppealView.setOnClickListener(null);
    tvAppealView = null;
  }
}
