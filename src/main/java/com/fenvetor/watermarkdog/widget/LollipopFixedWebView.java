package com.fenvetor.watermarkdog.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that can be inflated on Android 5.0/5.1, whose WebView crashes with an AppCompat
 * context: there it gets a context with a fresh configuration.
 */
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(fixedContext(context), attrs);
    }

    private static Context fixedContext(Context context) {
        if (Build.VERSION.SDK_INT == 21 || Build.VERSION.SDK_INT == 22) {
            // Only API 21 and 22 get this new context; the one it returns is not the given
            // Activity.
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
