// Stand-in for FastLib's LoggerManager (com.aries.library.fast.manager): writes to logcat.
package com.aries.library.fast.manager;

import android.util.Log;

public class LoggerManager {
    private static final String TAG = "FastLib";

    public static void i(Object msg) {
        i(TAG, msg);
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
