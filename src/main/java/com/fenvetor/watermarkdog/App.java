package com.fenvetor.watermarkdog;

import android.app.Application;
import android.content.Context;

import com.aries.library.fast.FastManager;
import com.aries.library.fast.retrofit.FastRetrofit;
import com.fenvetor.watermarkdog.impl.ActivityControlImpl;
import com.fenvetor.watermarkdog.impl.HttpRequestControlImpl;
import com.fenvetor.watermarkdog.util.LocalSpUtil;
import com.kongzue.dialogx.DialogX;

/**
 * The application: registers the FastLib controls, points FastRetrofit at the api_base_url
 * setting, and starts UMeng at once when the privacy policy was agreed on an earlier run.
 */
public class App extends Application {

    private static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other init below, so code run from them can already call getContext().
        mContext = this;
        DialogX.init(this);
        // One instance serves as all three FastLib controls.
        ActivityControlImpl activityControl = new ActivityControlImpl();
        FastManager.init(this)
                .setActivityFragmentControl(activityControl)
                .setActivityKeyEventControl(activityControl)
                .setActivityDispatchEventControl(activityControl)
                .setHttpRequestControl(new HttpRequestControlImpl());
        // The base url comes from a string resource, so a build can point at another server
        // without code changes.
        FastRetrofit.getInstance().setBaseUrl(getString(R.string.api_base_url));
        // Without an agreement stored on an earlier run, UMeng is not started here.
        if (LocalSpUtil.getPrivacy()) UmengHelper.init(this);
    }
}
