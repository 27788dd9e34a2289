/*
 * Binds tvContent and the agree and disagree views of PrivacyPolicyActivity, sending both clicks
 * to the single clickView, which tells them apart by view id. unbind clears the field and both
 * listeners.
 */
package com.fenvetor.watermarkdog.module;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvetor.watermarkdog.R;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
  private PrivacyPolicyActivity target;

  private View tvDisagreeView;

  private View tvAgreeView;

  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target) {
    // The window's decor view serves as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyPolicyActivity_ViewBinding(final PrivacyPolicyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tvContent is missing or is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDisagree, "method 'clickView'");
    tvDisagreeView = view;
    // Debouncing drops rapid repeat clicks, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgree, "method 'clickView'");
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for clearing tvContent after the binding's own
    // field is nulled.
    PrivacyPolicyActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    tvDisagreeView.setOnClickListener(null);
    tvDisagreeView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
  }
}
