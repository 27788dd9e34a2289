/*
 * A consent screen that asks the user to accept the user agreement and privacy policy before using
 * the app. initView turns two character ranges of the content string into colored links, and each
 * link opens WebKitWebViewActivity with a title and a page address. Agreeing stores consent, calls
 * UmengHelper.init, posts a PrivacyPolicyEvent and closes; this happens either directly or through
 * the dialog that follows a disagree. Declining in that dialog calls FastStackUtil's exit, and the
 * back key calls quitApp instead of the default back handling.
 */
package com.fenvetor.watermarkdog.module;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.library.fast.module.activity.FastTitleActivity;
import com.aries.library.fast.util.FastStackUtil;
import com.aries.library.fast.util.FastUtil;
import com.aries.ui.view.title.TitleBarView;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.UmengHelper;
import com.fenvetor.watermarkdog.event.PrivacyPolicyEvent;
import com.fenvetor.watermarkdog.util.LocalSpUtil;
import com.fenvetor.watermarkdog.util.SpanUtils;
import com.kongzue.dialogx.dialogs.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PrivacyPolicyActivity extends FastTitleActivity {

    @BindView(R.id.tvContent)
    TextView tvContent;

    @Override
    public int getContentLayout() {
        return R.layout.aty_privacy_policy;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 用户协议与隐私政策两处可点击文字的位置
        List<SpanUtils.SpanIndex> indexList = new ArrayList<>();
        // Character offsets into the string resource; editing that text requires updating both
        // ranges.
        indexList.add(new SpanUtils.SpanIndex(42,48));
        indexList.add(new SpanUtils.SpanIndex(49,55));
        SpanUtils.spannable(tvContent, getResources().getString(R.string.str_privacy_policy_content),
                "#74B49B", indexList, index -> {
                    // The callback index is the range's position in indexList, so 0 is the first
                    // range added and 1 the second.
                    if (index == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "用户协议");
                        bundle.putString("url", "https://assets.example/asset/cp/waterdog-agreement.html");
                        FastUtil.startActivity(mContext, WebKitWebViewActivity.class, bundle);
                    } else if (index == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "隐私政策");
                        bundle.putString("url", "https://assets.example/asset/cp/waterdog-privacy.html");
                        FastUtil.startActivity(mContext, WebKitWebViewActivity.class, bundle);
                    }
                });
    }

    @OnClick({R.id.tvAgree, R.id.tvDisagree})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tvAgree:
                // Consent is saved before UmengHelper.init and the event, so both happen only
                // after agreement is recorded.
                LocalSpUtil.savePrivacy(true);
                UmengHelper.init(mContext);
                EventBus.getDefault().post(new PrivacyPolicyEvent());
                finish();
                break;
            case R.id.tvDisagree:
                // Disagreeing does not refuse outright; it offers a second chance whose OK button
                // repeats the agree steps.
                MessageDialog.show("温馨提示","需要同意《个人信息保护指引》后我们才能继续为你提供服务",
                        "同意并继续", "放弃使用").setOkButtonClickListener((baseDialog, v) -> {
                            LocalSpUtil.savePrivacy(true);
                            UmengHelper.init(mContext);
                            EventBus.getDefault().post(new PrivacyPolicyEvent());
                            finish();
                            return false;
                })
                        .setCancelButtonClickListener((baseDialog, v) -> {
                            // Refusing in the dialog leaves the app through the activity stack
                            // instead of just closing this screen.
                            FastStackUtil.getInstance().exit();
                            return false;
                        });
                break;
        }
    }

    @Override
    public void setTitleBar(TitleBarView titleBarView) {
        titleBarView.setStatusBarLightMode(true)
                .setBgColor(Color.WHITE)
                .setLeftVisible(false)
                .setRightVisible(false)
                .setTitleMainTextColor(Color.BLACK)
                .setDividerVisible(false)
                .setDividerBackgroundColor(Color.WHITE)
                .setTitleMainText("个人信息保护指引");
    }

    /**
     * The back key cannot skip consent; it calls quitApp rather than returning to a previous
     * screen.
     */
    @Override
    public void onBackPressed() {
        quitApp();
    }
}
