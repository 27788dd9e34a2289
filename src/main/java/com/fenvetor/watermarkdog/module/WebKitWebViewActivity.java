/*
 * Shows the page whose address comes in the "url" extra, with the "title" extra as the bar title,
 * in a WebView built in code and added to rootView. When the page's file input asks for files, the
 * request goes to the system chooser. The callback is held until onActivityResult hands the picked
 * URIs, or null on cancel, back to the page. The back key walks the page history before closing,
 * and onDestroy clears web storage and tears the WebView down.
 */
package com.fenvetor.watermarkdog.module;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.aries.library.fast.module.activity.FastTitleActivity;
import com.aries.ui.view.title.TitleBarView;
import com.fenvetor.watermarkdog.R;

public class WebKitWebViewActivity extends FastTitleActivity {
    private final String TAG = "WebKitWebViewActivity";
    /**
     * Request code that ties the chooser result back to the page's pending file request.
     */
    private static final int FILE_CHOOSER_REQUEST = 100;

    String title;
    String url;

    protected WebView mWebView;
    /**
     * Pending page callback. It is set when a file input opens and cleared after exactly one
     * onReceiveValue.
     */
    private ValueCallback<Uri[]> mFilePathCallback;

    @Override
    public void beforeSetContentView() {
        // Both extras are expected. The title must be non-null because setTitleBar calls isEmpty
        // on it.
        title = getIntent().getExtras().getString("title");
        url = getIntent().getExtras().getString("url");
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_webview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initWebView();
    }

    protected void initWebView() {

        // The WebView is created here and attached to rootView; onDestroy detaches and destroys it
        // in the reverse order.
        mWebView = new WebView(this);
        ViewGroup rootView = findViewById(R.id.rootView);
        rootView.addView(mWebView);
        WebSettings settings = mWebView.getSettings();
        // Pages get JavaScript, file access, zoom, database and DOM storage.
        settings.setJavaScriptEnabled(true);

        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setDatabaseEnabled(true);
        //开启文件访问权限
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        initWebChromeClient();
        mWebView.loadUrl(url);
    }

    private void initWebChromeClient() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.i(TAG, "onProgressChanged, newProgress:" + newProgress + ", view:" + view);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Log.i(TAG, "openFileChooser: " + fileChooserParams.getMode());
                // The callback is kept for onActivityResult. Returning true tells the WebView that
                // the result will be delivered through it.
                mFilePathCallback = filePathCallback;
                openFileChooseProcess(fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE);
                return true;
            }
        });
    }

    /**
     * 处理选择文件
     *
     * @param isMultiple 是否多选文件
     */
    private void openFileChooseProcess(boolean isMultiple) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        //       设置文件类型
        intent.setType("*/*");
        // Multi-select is only offered when the page's input accepts multiple files.
        if (isMultiple) {
            Log.e(TAG, "putExtra");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        startActivityForResult(
                Intent.createChooser(intent, "文件选择"),
                FILE_CHOOSER_REQUEST);
    }

    /**
     * 处理文件选择器选择好了的发过来的消息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == FILE_CHOOSER_REQUEST) {
            if (resultCode == RESULT_OK && mFilePathCallback != null) {

                // Multiple picks arrive as ClipData. For example, three chosen files give an item
                // count of 3 and a three-element array; a single pick usually has no ClipData and
                // comes through getData.
                if (intent != null && intent.getClipData() != null) {
                    //Handle multiple selections
                    int size = intent.getClipData().getItemCount();
                    Log.i(TAG, "url count ：  " + size);
                    Uri[] uris = new Uri[size];
                    for (int i = 0; i < size; i++) {
                        uris[i] = intent.getClipData().getItemAt(i).getUri();
                    }
                    mFilePathCallback.onReceiveValue(uris);
                } else {
                    // A missing result intent yields a one-element array holding null.
                    Uri uri = (intent == null ? null : intent.getData());
                    Log.e(TAG, uri + "");
                    mFilePathCallback.onReceiveValue(new Uri[]{uri});
                }
                // Cleared so that a later result cannot reach a request that was already answered.
                mFilePathCallback = null;
            } else if (mFilePathCallback != null) {
                // Cancelled: the page is told that nothing was picked, so its next file input opens
                // a chooser again.
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes all JavaScript storage data held by WebViews in this app, not just this page's
        // data, and clears saved form data.
        WebStorage.getInstance().deleteAllData();
        mWebView.clearFormData();
        ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        mWebView.destroy();

        mWebView = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 表示按返回键时的操作
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
                // 后退
                return true;
                // 已处理
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        titleBar
                .setStatusBarLightMode(false)
                .setBgResource(R.color.color_theme)
                .setTitleMainTextColor(Color.WHITE)
                .setLeftTextDrawable(R.drawable.ic_back_white)
                .setLeftTextDrawablePadding(20)
                .setOnLeftTextClickListener(v -> finish())
                .setTitleMainText(title.isEmpty() ? getResources().getString(R.string.app_name) : title);
    }


}
