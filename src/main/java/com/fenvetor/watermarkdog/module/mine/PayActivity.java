/*
 * Shows the page whose address arrives in the url extra, under the shared themed title bar with a
 * back arrow that finishes.
 */
package com.fenvetor.watermarkdog.module.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.base.BaseFastTitleActivity;

/**
 * Pay page: loads the "url" extra in a WebView with JavaScript on.
 */
public class PayActivity extends BaseFastTitleActivity {

    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    public int getContentLayout() {
        return R.layout.act_pay;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // JavaScript is enabled before loadUrl, so the page's scripts run from the first load.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Requires the launching intent to carry extras holding url; getExtras() is null when an
        // intent has no extras.
        mWebView.loadUrl(getIntent().getExtras().getString("url"));
    }

    @Override
    public void setTitleBar(TitleBarView view) {
        view.setStatusBarLightMode(false)
                .setBgResource(R.color.color_theme)
                .setTitleMainTextColor(Color.WHITE)
                .setLeftTextDrawable(R.drawable.ic_back_white)
                .setLeftTextDrawablePadding(20)
                .setOnLeftTextClickListener(v -> finish())
                .setTitleMainText("支付");
    }
}
