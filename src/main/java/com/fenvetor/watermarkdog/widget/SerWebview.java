package com.fenvetor.watermarkdog.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView of ser_aty_webview, with JavaScript and DOM storage on for service pages.
 */
public class SerWebview extends WebView {

    public SerWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set in the constructor, so they apply before any page loads in this view.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}
