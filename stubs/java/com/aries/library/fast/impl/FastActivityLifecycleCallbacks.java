// Stand-in for FastLib's FastActivityLifecycleCallbacks (com.aries.library.fast.impl): empty callbacks to
// override only the ones needed.
package com.aries.library.fast.impl;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class FastActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
