/*
 * Binds MasterSecretArticleActivity's five view fields to views found by id under a root view, and
 * clears them again in unbind. The one-argument constructor uses the window's decor view as that
 * root. findRequiredViewAsType reports the quoted field description when a view is missing or has
 * the wrong type.
 */
package com.fenvetor.watermarkdog.module.home.master;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvetor.watermarkdog.R;

public class MasterSecretArticleActivity_ViewBinding implements Unbinder {
  private MasterSecretArticleActivity target;

  public MasterSecretArticleActivity_ViewBinding(MasterSecretArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MasterSecretArticleActivity_ViewBinding(MasterSecretArticleActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lookNum = Utils.findRequiredViewAsType(source, R.id.lookNum, "field 'lookNum'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.x5Webview = Utils.findRequiredViewAsType(source, R.id.x5Webview, "field 'x5Webview'", WebView.class);
  }

  @Override
  public void unbind() {
    MasterSecretArticleActivity target = this.target;
    // unbind works once only, because target is nulled here and a second call then throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.lookNum = null;
    target.createTime = null;
    target.rootView = null;
    target.x5Webview = null;
  }
}
