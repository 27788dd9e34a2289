/*
 * Shows one article whose integer id comes from the launching intent's "id" extra. loadData
 * requests it through ApiRepository and decrypts the returned string with AesEncryptionUtil. It
 * then parses the JSON into an ArticleSecrteBean and fills the title, the visit count, the
 * formatted creation date and an HTML body shown in a WebView. The id is read in
 * beforeSetContentView, and an id of -1 means no request is made. onDestroy detaches and tears
 * down the WebView.
 */
package com.fenvetor.watermarkdog.module.home.master;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aries.library.fast.module.activity.FastTitleActivity;
import com.aries.library.fast.retrofit.FastObserver;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.GsonUtils;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.entity.ArticleSecrteBean;
import com.fenvetor.watermarkdog.retrofit.repository.ApiRepository;
import com.fenvetor.watermarkdog.util.AesEncryptionUtil;
import com.fenvetor.watermarkdog.util.DateUtil;
import com.trello.rxlifecycle3.android.ActivityEvent;

public class MasterSecretArticleActivity extends FastTitleActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lookNum)
    TextView lookNum;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.x5Webview)
    WebView x5Webview;

    /**
     * -1 marks a missing "id" extra, and loadData skips the request while it stays -1.
     */
    int ID = -1;

    @Override
    public void beforeSetContentView() {
        Intent intent = getIntent();
        ID = intent.getIntExtra("id", -1);
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_master_secret_article;
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        titleBar.setStatusBarLightMode(false);
        titleBar.setBgResource(R.color.color_theme);
        titleBar.setLeftTextDrawable(R.drawable.ic_back_white);
        titleBar.setTitleMainText("");
        titleBar.setTitleMainTextColorResource(R.color.white);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        x5Webview.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    @Override
    public void loadData() {
        // Without an id there is no article to ask for, so the views keep their layout defaults.
        if (ID == -1) return;


        // bindUntilEvent(DESTROY) drops the subscription when the activity is destroyed, so
        // _onNext does not bind data after onDestroy has nulled the WebView.
        ApiRepository.getInstance().getDakaArticle(ID)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new FastObserver<String>() {
                    @Override
                    public void _onError(Throwable e) {
                        super._onError(e);
                    }

                    @Override
                    public void _onNext(String result) {
                        // The response body is an encrypted string, and it is turned into JSON
                        // before Gson maps it onto the bean.
                        String json = AesEncryptionUtil.decrypt(result);
                        ArticleSecrteBean articleSecrteBean = GsonUtils.fromJson(json, ArticleSecrteBean.class);
                        bindViewData(articleSecrteBean);
                    }
                });
    }

    private void bindViewData(ArticleSecrteBean articleSecrteBean) {
        title.setText(articleSecrteBean.getAvs_tit());
        lookNum.setText(getResources().getString(R.string.format_open_article_look_num, articleSecrteBean.getVisit()));
        // create_time is multiplied by 1000L, treating it as seconds and passing milliseconds. For
        // example, 1,600,000,000 becomes 1,600,000,000,000, and the L suffix keeps this product in
        // long arithmetic so it does not overflow int.
        createTime.setText(getResources().getString(R.string.format_open_article_create_time, DateUtil.convertMillisToFormat(articleSecrteBean.getCreate_time() * 1000L, "yyyy-MM-dd")));
        // The article HTML is rendered directly from the string with the given MIME type and
        // charset, with no base URL.
        x5Webview.loadData(articleSecrteBean.getArt_cont(), "text/html;charset=utf-8", "utf-8");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before it is stopped, cleared and destroyed. The
        // field is then nulled so later code sees no WebView.
        if (x5Webview != null) {
            ViewParent viewParent = x5Webview.getParent();
            if (viewParent != null) {
                ViewGroup viewGroup = (ViewGroup) viewParent;
                viewGroup.removeView(x5Webview);
            }
            x5Webview.stopLoading();
            WebSettings webSettings = x5Webview.getSettings();
            webSettings.setJavaScriptEnabled(false);
            x5Webview.clearHistory();
            x5Webview.clearView();
            x5Webview.removeAllViews();
            x5Webview.destroy();
            x5Webview = null;
        }
    }
}
