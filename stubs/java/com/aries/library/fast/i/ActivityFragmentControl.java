// Stand-in for FastLib's ActivityFragmentControl (com.aries.library.fast.i): app hooks FastManager calls.
package com.aries.library.fast.i;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.aries.ui.helper.navigation.NavigationViewHelper;
import com.aries.ui.helper.status.StatusViewHelper;

public interface ActivityFragmentControl {
    FragmentManager.FragmentLifecycleCallbacks getFragmentLifecycleCallbacks();

    Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks();

    void setContentViewBackground(View contentView, Class<?> cls);

    boolean setNavigationBar(Activity activity, NavigationViewHelper helper, View contentMarginView);

    /** Returns true when the helper, as configured, is to be applied. */
    boolean setStatusBar(Activity activity, StatusViewHelper helper, View headerMarginView);
}
