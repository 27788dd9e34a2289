/*
 * Runs the login screen: an agreement checkbox gates QQ, WeChat and tourist sign-in, while two
 * clickable ranges in its label open the user agreement and privacy policy in a web view. Tourist
 * login sends the stored device UUID; QQ and WeChat login first fetch the user's profile through
 * the UMeng share SDK, whose listener maps it to server fields and calls weChatOrQqLogin. Every
 * server reply goes through loginSuccess, which decrypts and parses it, stores the user, returns
 * RESULT_OK and broadcasts a LoginSuccessEvent. A tourist login is started as soon as the view is
 * initialised.
 */
package com.fenvetor.watermarkdog.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.library.fast.FastManager;
import com.aries.library.fast.module.activity.FastTitleActivity;
import com.aries.library.fast.retrofit.FastLoadingObserver;
import com.aries.library.fast.util.FastUtil;
import com.aries.library.fast.widget.FastLoadDialog;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.entity.LoginResponse;
import com.fenvetor.watermarkdog.entity.UserInfo;
import com.fenvetor.watermarkdog.event.LoginSuccessEvent;
import com.fenvetor.watermarkdog.module.WebKitWebViewActivity;
import com.fenvetor.watermarkdog.retrofit.repository.ApiRepository;
import com.fenvetor.watermarkdog.util.AesEncryptionUtil;
import com.fenvetor.watermarkdog.util.LocalSpUtil;
import com.fenvetor.watermarkdog.util.SpanUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends FastTitleActivity {
    private UMShareAPI mShareAPI;
    /**
     * Loading dialog shown while a QQ or WeChat authorization is running; it is created on the
     * first onStart callback and reused after that.
     */
    private FastLoadDialog authDialog;
    /**
     * Agreement checkbox: each login button refuses to proceed while it is unchecked, and initSpan
     * turns two parts of its text into links.
     */
    @BindView(R.id.tvSM)
    CheckBox tvSM;

    private void initSpan() {
        List<SpanUtils.SpanIndex> spanIndices = new ArrayList<>();
        // Character offsets 16–22 and 22–28 of the agreement string become links, and the listener
        // receives the index in this list, so position 0 is the first range and 1 the second; if
        // the string resource changes, these offsets must move with it.
        spanIndices.add(new SpanUtils.SpanIndex(16, 22));
        spanIndices.add(new SpanUtils.SpanIndex(22, 28));

        SpanUtils.spannable(tvSM, getResources().getString(R.string.str_login_ysxy), "#493A92", spanIndices, new SpanUtils.OnSpanClickListener() {
            @Override
            public void onSpanClick(int position) {
                // Position 0 opens the user agreement in the in-app web view, passing the page
                // title and address under the bundle keys title and url.
                if (position == 0) {
                    //用户协议
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "用户协议");
                    bundle.putString("url", "https://assets.app-vendor.example/asset/cp/waterdog-agreement.html");
                    FastUtil.startActivity(mContext, WebKitWebViewActivity.class, bundle);
                }

                // Position 1 opens the privacy policy the same way.
                if (position == 1) {
                    //隐私政策
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "隐私政策");
                    bundle.putString("url", "https://assets.app-vendor.example/asset/cp/waterdog-privacy.html");
                    FastUtil.startActivity(mContext, WebKitWebViewActivity.class, bundle);
                }
            }
        });
    }

    private void initUmeng() {
        // Kept in a field so the login buttons can request profiles through it and onDestroy can
        // release it.
        mShareAPI = UMShareAPI.get(this);

        // 获取个人信息时需要授权
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(mContext).setShareConfig(config);
    }

    private void loginSuccess(String userData) {
        // The server reply is encrypted: it is decrypted with AesEncryptionUtil, parsed as JSON
        // into LoginResponse, and only user_info is kept and saved locally.
        LoginResponse loginResponse = GsonUtils.fromJson(AesEncryptionUtil.decrypt(userData), LoginResponse.class);
        UserInfo userInfo = loginResponse.getUser_info();
        LocalSpUtil.saveUserInfo(userInfo);
        // The caller gets RESULT_OK with an empty Intent; other screens receive the user only
        // through the saved copy and the event posted below, which is sent after finish() has been
        // requested.
        setResult(Activity.RESULT_OK, new Intent());
        finish();

        EventBus.getDefault().post(new LoginSuccessEvent(userInfo));
    }

    private void touristLogin() {
        // Tourist login identifies the device only by the UUID returned from LocalSpUtil.
        String uuid = LocalSpUtil.getUuid(getApplicationContext());
        // bindUntilEvent disposes the request when the activity is destroyed, so no callback
        // reaches a finished screen.
        ApiRepository.getInstance()
                .login(uuid)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new FastLoadingObserver<String>("登录中...") {
                    @Override
                    public void _onError(Throwable e) {
                        // Lets the base observer handle the failure first, then shows the
                        // exception message as a toast.
                        super._onError(e);
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void _onNext(String userData) {
                        loginSuccess(userData);
                    }
                });

    }

    /**
     * Sends the third-party profile to the server. umAuthListener sets loginType to 1 for WeChat
     * and 2 for QQ, and gender to 0, 1 or 2. Errors and success are handled the same way as in
     * touristLogin.
     */
    private void weChatOrQqLogin(String openId, String nickName, int gender, String imageUrl, int loginType) {
        ApiRepository.getInstance()
                .wechatOrQqLogin(openId, nickName, gender, imageUrl, loginType)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new FastLoadingObserver<String>("登录中...") {
                    @Override
                    public void _onError(Throwable e) {
                        super._onError(e);
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void _onNext(String userData) {
                        loginSuccess(userData);
                    }
                });

    }

    @Override
    public int getContentLayout() {
        return R.layout.act_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The span links and the UMeng configuration are set up before the automatic tourist login
        // starts.
        initSpan();
        initUmeng();
        //默认先进行游客登陆
        touristLogin();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the UMeng SDK can pass the outcome of the QQ or WeChat
        // authorization on to umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.qq_login)
    public void onClickQQLogin() {
        // Every login button checks the agreement box first and stops with a toast if it is
        // unchecked.
        if (!tvSM.isChecked()) {
            ToastUtils.showShort("请勾选同意底部协议");
            return;
        }
        // Authorization is attempted only when the QQ app is installed; otherwise the user is
        // asked to install it.
        if (AppUtils.isAppInstalled("com.tencent.mobileqq")) {
            mShareAPI.getPlatformInfo(mContext, SHARE_MEDIA.QQ, umAuthListener);
        } else {
            ToastUtils.showShort("请安装最新版QQ");
        }
    }

    @OnClick(R.id.tourist_login)
    public void onClickTouristLogin() {
        if (!tvSM.isChecked()) {
            ToastUtils.showShort("请勾选同意底部协议");
            return;
        }
        touristLogin();
    }

    @OnClick(R.id.wechat_login)
    public void onClickWechatLogin() {
        if (!tvSM.isChecked()) {
            ToastUtils.showShort("请勾选同意底部协议");
            return;
        }
        // Same installation check for WeChat before requesting the profile.
        if (AppUtils.isAppInstalled("com.tencent.mm")) {
            mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
        } else {
            ToastUtils.showShort("请安装最新版微信");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mShareAPI is set in initUmeng; the null check covers destruction before that has run.
        if (mShareAPI != null) {
            mShareAPI.release();
        }

    }

    @Override
    public void setTitleBar(TitleBarView titleBarView) {
        titleBarView.setStatusBarLightMode(true).setBackgroundColor(Color.WHITE);
        titleBarView.setLeftTextDrawable(R.drawable.ic_login_close);
    }

    /**
     * Receives the UMeng authorization callbacks: onStart shows authDialog, and onCancel,
     * onComplete and onError each dismiss it before handling their own outcome.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            if (authDialog != null) {
                authDialog.dismiss();
            }
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (authDialog != null) {
                authDialog.dismiss();
            }

            // Reads the profile map under the keys uid, name, gender and iconurl; the uid becomes
            // the openId sent to the server.
            String userId = data.get("uid");
            String nickname = data.get("name");
            String genderStr = data.get("gender");
            int gender = 0;
            // The gender text is mapped to a server code: the male label gives 1, the female label
            // gives 2, and any other or missing value gives 0. For example, a gender of "女" is
            // sent as 2.
            if (genderStr != null) {
                if (genderStr.equals("男")) {
                    gender = 1;
                } else if (genderStr.equals("女")) {
                    gender = 2;
                } else {
                    gender = 0;
                }
            } else {
                gender = 0;
            }
            String imageUrl = data.get("iconurl");
            //登录
            int loginType = 0;
            // QQ gives loginType 2 and WeChat gives 1; any other platform would stay at 0.
            if (platform == SHARE_MEDIA.QQ) {
                loginType = 2;
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                loginType = 1;
            }

            weChatOrQqLogin(userId, nickname, gender, imageUrl, loginType);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            if (authDialog != null) {
                authDialog.dismiss();
            }
            // Shows the SDK's error message; no server login is attempted.
            ToastUtils.showShort(t.getMessage());
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            if (authDialog == null) {
                authDialog = FastManager.getInstance().getLoadingDialog().createLoadingDialog(mContext);
            }
            // Guards against the loading-dialog factory returning null.
            if (authDialog != null) {
                authDialog.show();
            }
        }
    };

}
