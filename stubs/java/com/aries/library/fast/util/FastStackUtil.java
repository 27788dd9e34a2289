// Stand-in for FastLib's FastStackUtil (com.aries.library.fast.util): the live activities, kept by FastManager.
package com.aries.library.fast.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class FastStackUtil {
    private static final FastStackUtil INSTANCE = new FastStackUtil();
    private final List<Activity> mActivities = new ArrayList<>();

    public static FastStackUtil getInstance() {
        return INSTANCE;
    }

    public void push(Activity activity) {
        mActivities.add(activity);
    }

    public void pop(Activity activity) {
        mActivities.remove(activity);
    }

    /** The last created activity still alive, or null. */
    public Activity getCurrent() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /** Finishes every activity, which ends the app. */
    public void exit() {
        for (Activity activity : new ArrayList<>(mActivities)) activity.finish();
    }
}
