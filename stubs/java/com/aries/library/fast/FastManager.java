// Stand-in for FastLib's FastManager (com.aries.library.fast): holds the app's controls and the activity stack
// hooks; the app calls init(Application) and the setters once at start-up.
package com.aries.library.fast;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.aries.library.fast.i.ActivityDispatchEventControl;
import com.aries.library.fast.i.ActivityFragmentControl;
import com.aries.library.fast.i.ActivityKeyEventControl;
import com.aries.library.fast.i.HttpRequestControl;
import com.aries.library.fast.i.LoadingDialog;
import com.aries.library.fast.impl.FastActivityLifecycleCallbacks;
import com.aries.library.fast.util.FastStackUtil;
import com.aries.library.fast.widget.FastLoadDialog;
import com.aries.ui.widget.progress.UIProgressDialog;
import com.fenvetor.watermarkdog.R;

public class FastManager {
    private static final FastManager INSTANCE = new FastManager();
    private Application mApplication;
    private ActivityFragmentControl mActivityFragmentControl;
    private ActivityKeyEventControl mActivityKeyEventControl;
    private ActivityDispatchEventControl mActivityDispatchEventControl;
    private HttpRequestControl mHttpRequestControl;
    private final LoadingDialog mLoadingDialog = activity -> new FastLoadDialog(activity,
            new UIProgressDialog.WeBoBuilder(activity).setMessage(R.string.fast_loading).create());

    public static FastManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the activity stack and hands each FragmentActivity the control's fragment callbacks. */
    public static FastManager init(Application application) {
        INSTANCE.mApplication = application;
        application.registerActivityLifecycleCallbacks(new FastActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                FastStackUtil.getInstance().push(activity);
                if (activity instanceof FragmentActivity && INSTANCE.mActivityFragmentControl != null) {
                    ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                            INSTANCE.mActivityFragmentControl.getFragmentLifecycleCallbacks(), true);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                FastStackUtil.getInstance().pop(activity);
            }
        });
        return INSTANCE;
    }

    public Application getApplication() {
        return mApplication;
    }

    /** Call after init: the control's activity callbacks are registered on the application. */
    public FastManager setActivityFragmentControl(ActivityFragmentControl control) {
        mActivityFragmentControl = control;
        mApplication.registerActivityLifecycleCallbacks(control.getActivityLifecycleCallbacks());
        return this;
    }

    public ActivityFragmentControl getActivityFragmentControl() {
        return mActivityFragmentControl;
    }

    public FastManager setActivityKeyEventControl(ActivityKeyEventControl control) {
        mActivityKeyEventControl = control;
        return this;
    }

    public ActivityKeyEventControl getActivityKeyEventControl() {
        return mActivityKeyEventControl;
    }

    public FastManager setActivityDispatchEventControl(ActivityDispatchEventControl control) {
        mActivityDispatchEventControl = control;
        return this;
    }

    public ActivityDispatchEventControl getActivityDispatchEventControl() {
        return mActivityDispatchEventControl;
    }

    public FastManager setHttpRequestControl(HttpRequestControl control) {
        mHttpRequestControl = control;
        return this;
    }

    public HttpRequestControl getHttpRequestControl() {
        return mHttpRequestControl;
    }

    public LoadingDialog getLoadingDialog() {
        return mLoadingDialog;
    }
}
