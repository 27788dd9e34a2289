/*
 * Shows account settings and routes taps to policy pages, the about, appeal and account-removal
 * screens, phone binding and logout. resetViewData draws the login-dependent rows, the masked
 * phone and the personalised-ad switch from local storage. It runs from initView and again after a
 * PhoneBindEvent, once the user info has been fetched from the server, decrypted and saved. Logout
 * clears the local session, posts LoginOutEvent and closes the screen.
 */
package com.fenvetor.watermarkdog.module.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.library.fast.retrofit.FastObserver;
import com.aries.library.fast.util.FastUtil;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.base.BaseFastTitleActivity;
import com.fenvetor.watermarkdog.entity.LoginResponse;
import com.fenvetor.watermarkdog.entity.UserInfo;
import com.fenvetor.watermarkdog.event.LoginOutEvent;
import com.fenvetor.watermarkdog.event.PhoneBindEvent;
import com.fenvetor.watermarkdog.module.AccountLogoutActivity;
import com.fenvetor.watermarkdog.module.WebKitWebViewActivity;
import com.fenvetor.watermarkdog.retrofit.repository.ApiRepository;
import com.fenvetor.watermarkdog.util.AesEncryptionUtil;
import com.fenvetor.watermarkdog.util.LocalSpUtil;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.trello.rxlifecycle3.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseFastTitleActivity {

    @BindView(R.id.swPersonalityADShow)
    Switch swPersonalityADShow;
    @BindView(R.id.tvLogout)
    TextView tvLogout;
    @BindView(R.id.llWriteOff)
    TextView llWriteOff;
    @BindView(R.id.tv_phone)
    TextView tvPhone;


    /**
     * Reads everything from LocalSpUtil, so callers must save fresh data before calling it. The
     * logout and account-removal rows are hidden when no login is recorded.
     */
    private void resetViewData() {
        if (LocalSpUtil.getHasLogin()) {
            tvLogout.setVisibility(View.VISIBLE);
            llWriteOff.setVisibility(View.VISIBLE);
        } else {
            tvLogout.setVisibility(View.GONE);
            llWriteOff.setVisibility(View.GONE);
        }
        // mask the middle digits of the phone number
        tvPhone.setText(LocalSpUtil.getUserInfo().getPhone().replaceAll("(?<=[\\d]{3})\\d(?=[\\d]{4})", "*"));
        // On the first call the stored flag is applied before any listener is attached, so loading
        // the value does not trigger a save. Each call then replaces the listener, which writes
        // every toggle straight back to storage.
        swPersonalityADShow.setChecked(LocalSpUtil.loadPersonalityADShow());
        swPersonalityADShow.setOnCheckedChangeListener((buttonView, isChecked) -> {
            LocalSpUtil.savePersonalityADShow(isChecked);
        });
    }

    @OnClick({R.id.tv_agreement, R.id.tv_privacy, R.id.tv_me, R.id.tvLogout, R.id.tv_custom_sdk, R.id.tv_permission, R.id.tv_collect_list, R.id.tv_phone, R.id.tv_appeal,R.id.llWriteOff})
    public void clickView(View view) {
        // A fresh bundle is made for each tap. The web-page cases pass title and url to
        // WebKitWebViewActivity, and the phone case passes the displayed, already masked number
        // under phone.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_agreement:
                bundle.putString("title", getResources().getString(R.string.st_agreement));
                bundle.putString("url", "https://docs.example/cp/agreement.html");
                FastUtil.startActivity(mContext, WebKitWebViewActivity.class, bundle);
                break;
            case R.id.tv_privacy:
                bundle.putString("title", getResources().getString(R.string.st_privacy));
                bundle.putString("url", "https://docs.example/cp/privacy.html");
                FastUtil.startActivity(mContext, WebKitWebViewActivity.class, bundle);
                break;
            case R.id.tv_me:
                FastUtil.startActivity(mContext, AboutActivity.class);
                break;

            case R.id.tv_collect_list:

                bundle.putString("title", getResources().getString(R.string.st_collect_list));
                bundle.putString("url", "https://docs.example/cp/collection.html");
                FastUtil.startActivity(mContext, WebKitWebViewActivity.class, bundle);
                break;
            case R.id.tv_custom_sdk:

                bundle.putString("title", getResources().getString(R.string.st_custom_sdk));
                bundle.putString("url", "https://docs.example/cp/sdklist.html");
                FastUtil.startActivity(mContext, WebKitWebViewActivity.class, bundle);
                break;
            case R.id.tv_permission:
                bundle.putString("title", getResources().getString(R.string.st_permission));
                bundle.putString("url", "https://docs.example/cp/permission.html");
                FastUtil.startActivity(mContext, WebKitWebViewActivity.class, bundle);
                break;
            case R.id.tv_phone:

                bundle.putString("phone", tvPhone.getText().toString());
                UserInfo userInfo = LocalSpUtil.getUserInfo();
                // Accounts whose nickname contains 游客 are stopped here with a toast and never
                // reach PhoneBindActivity; an empty nickname passes through.
                if (!userInfo.getNickname().isEmpty() && userInfo.getNickname().contains("游客")) {
                    ToastUtils.showLong("请使用微信或QQ登录账号绑定手机号。");
                    return;
                }
                FastUtil.startActivity(mContext, PhoneBindActivity.class,bundle);
                break;
            case R.id.tv_appeal:
                FastUtil.startActivity(mContext, AccountAppealActivity.class);
                break;

            case R.id.llWriteOff:
                FastUtil.startActivity(mContext, AccountLogoutActivity.class);
                break;
            case R.id.tvLogout:
                // Nothing is cleared until the OK button is pressed; cancelling the dialog leaves
                // the session as it was.
                MessageDialog.show("退出登录", "确认退出当前账户？", "登出", "取消")
                        .setOkButtonClickListener((baseDialog, v) -> {
                            // Local data is cleared before LoginOutEvent is posted, so any
                            // listener handling the event already sees the logged-out state.
                            LocalSpUtil.logout();
                            EventBus.getDefault().post(new LoginOutEvent());
                            finish();
                            return false;
                        });
                break;
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        resetViewData();
    }

    @Override
    public void setTitleBar(TitleBarView view) {
        view.setStatusBarLightMode(false)
                .setBgResource(R.color.color_theme)
                .setTitleMainTextColor(Color.WHITE)
                .setLeftTextDrawable(R.drawable.ic_back_white)
                .setLeftTextDrawablePadding(20)
                .setOnLeftTextClickListener(v -> finish())
                .setTitleMainText("设置")
        ;
    }

    /**
     * Opts this screen into EventBus delivery through the base activity, which onManageEvent
     * depends on.
     */
    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    /**
     * Runs on the main thread because the success path ends in resetViewData, which touches views.
     * A false event is ignored. The reply is decrypted before JSON parsing, and the user info is
     * saved before resetViewData because that method reads only from storage. A failed request
     * keeps the old data and shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onManageEvent(PhoneBindEvent event) {
        if (event.isBind()) {
            ApiRepository.getInstance().getUserInfo(LocalSpUtil.getOpenID())
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new FastObserver<String>() {
                        @Override
                        public void _onError(Throwable e) {
                            ToastUtils.showShort("更新用户信息时出现错误");
                        }

                        @Override
                        public void _onNext(String value) {
                            value = AesEncryptionUtil.decrypt(value);
                            LoginResponse loginResponse = GsonUtils.fromJson(value, LoginResponse.class);
                            LocalSpUtil.saveUserInfo(loginResponse.getUser_info());
                            resetViewData();
                        }
                    });
        }
    }

    /**
     * Does nothing beyond the base class; the screen is redrawn only in initView and after a bind
     * event, not on every return to it.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
