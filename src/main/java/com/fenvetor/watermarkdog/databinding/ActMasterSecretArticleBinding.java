/*
 * Maps the act_master_secret_article layout to typed fields: a LinearLayout root, three TextViews,
 * an inner LinearLayout and a WebView. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order. It then either builds the binding with all five views or throws a
 * NullPointerException naming the first id it could not find. The object only holds these
 * references, and getRoot returns the top view for the caller to place on screen or into a parent.
 */
package com.fenvetor.watermarkdog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvetor.watermarkdog.R;

public final class ActMasterSecretArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView lookNum;

  /**
   * This is not the same view as the private root field. It is a descendant found through
   * R.id.rootView, while root is the inflated top view that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView x5Webview;

  private ActMasterSecretArticleBinding(@NonNull LinearLayout root, @NonNull TextView createTime,
      @NonNull TextView lookNum, @NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull WebView x5Webview) {
    this.root = root;
    this.createTime = createTime;
    this.lookNum = lookNum;
    this.rootView = rootView;
    this.title = title;
    this.x5Webview = x5Webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActMasterSecretArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMasterSecretArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // root detached until the check below.
    View root = inflater.inflate(R.layout.act_master_secret_article, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMasterSecretArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.createTime;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.lookNum;
      TextView lookNum = ViewBindings.findChildViewById(rootView, id);
      if (lookNum == null) {
        break missingId;
      }

      id = R.id.rootView;
      LinearLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.x5Webview;
      WebView x5Webview = ViewBindings.findChildViewById(rootView, id);
      if (x5Webview == null) {
        break missingId;
      }

      // Reaching here means all five lookups succeeded. The cast needs the layout's top element to
      // be a LinearLayout, or a ClassCastException is thrown.
      return new ActMasterSecretArticleBinding((LinearLayout) rootView, createTime, lookNum,
          rootView2, title, x5Webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
