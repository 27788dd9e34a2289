/*
 * Helper attached to an Activity. It holds the activity, a ResourceUtil built from it, and an
 * optional ButterKnife Unbinder that onDestroy releases.
 */
package com.fenvetor.watermarkdog.base;

import android.app.Activity;

import butterknife.Unbinder;

import com.aries.ui.util.ResourceUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 用于辅助Activity里面的功能实现
 */
public class BaseHelper {

    protected Activity mContext;
    protected Unbinder mUnBinder;
    protected ResourceUtil mResourceUtil;


    public BaseHelper(Activity context) {
        this.mContext = context;
        mResourceUtil = new ResourceUtil(mContext);


    }

    /**
     * unregisters from EventBus and releases the view binding
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mUnBinder != null) {
            mUnBinder.unbind();
            // Nulling the binder makes a second onDestroy call skip the unbind.
            mUnBinder = null;
        }
    }
}
