/*
 * Binds the activity_splash_v2 layout, which exposes no child views. The binding holds only its
 * RelativeLayout root, which getRoot returns.
 */
package com.fenvetor.watermarkdog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvetor.watermarkdog.R;

public final class ActivitySplashV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivitySplashV2Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashV2Binding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. The only checks are this explicit null
    // test, whose message is the parameter name, and the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RelativeLayout.
    return new ActivitySplashV2Binding((RelativeLayout) rootView);
  }
}
