/*
 * A titled screen that lets the signed-in user remove their account after confirming in a dialog.
 * Tapping the submit view opens the confirmation, and its OK button calls accountLogout. That
 * method reads the locally stored user and sends a removal request for its open id. On success it
 * clears the local login, posts a UserRemovalEvent on the EventBus and closes the screen; on
 * failure it shows a toast.
 */
package com.fenvetor.watermarkdog.module;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.aries.library.fast.retrofit.FastLoadingObserver;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ToastUtils;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.base.BaseFastTitleActivity;
import com.fenvetor.watermarkdog.entity.UserInfo;
import com.fenvetor.watermarkdog.event.UserRemovalEvent;
import com.fenvetor.watermarkdog.retrofit.repository.ApiRepository;
import com.fenvetor.watermarkdog.util.LocalSpUtil;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.trello.rxlifecycle3.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

public class AccountLogoutActivity extends BaseFastTitleActivity {

    @OnClick(R.id.tvSubmit)
    public void clickView(View view) {
        if (view.getId() == R.id.tvSubmit) {
            MessageDialog.show("提示", "请确认您已经准备放弃该账号，注销后不能恢复，确认注销？", "确认注销", "取消")
                    .setOkButtonClickListener((baseDialog, v) -> {
                        accountLogout();
                        return false;
                    });
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_account_logout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void setTitleBar(TitleBarView titleBarView) {
        // The left text button closes the screen without any request.
        titleBarView.setStatusBarLightMode(false)
                .setBgResource(R.color.color_theme)
                .setTitleMainTextColor(Color.WHITE)
                .setLeftTextDrawable(R.drawable.ic_back_white)
                .setLeftTextDrawablePadding(20)
                .setOnLeftTextClickListener(v -> finish())
                .setTitleMainText("注销账号");
    }

    /**
     * 注销账号
     */
    private void accountLogout() {
        UserInfo userInfo = LocalSpUtil.getUserInfo();
        // With no stored user, no request is sent and no message appears.
        if (userInfo != null) {
            ApiRepository.getInstance().userRemoval(userInfo.getOpen_id())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new FastLoadingObserver<String>() {
                @Override
                public void _onError(Throwable throwable) {
                    ToastUtils.showLong("注销失败，服务器连接异常。");
                    // The base observer's own error handling still runs after the custom toast.
                    super._onError(throwable);
                }

                @Override
                public void _onNext(String s) {
                    ToastUtils.showShort("账号注销成功！");
                    // Local login data is cleared and the event is posted before finish, so other
                    // screens learn of the removal as this one closes.
                    LocalSpUtil.logout();
                    EventBus.getDefault().post(new UserRemovalEvent());
                    finish();
                }
            });
        }
    }
}
