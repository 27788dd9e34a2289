/*
 * Covers login from two entry points. In one, the mine tab opens LoginActivity, which logs in as a
 * tourist by itself and finishes. In the other, the login screen checks the agreement box and the
 * installed apps before a QQ login whose profile reaches the server. Each test creates its own
 * server at StandInServer.PORT, and tearDown stops it and clears the QQ profile set on UMShareAPI,
 * so neither carries into the next test.
 */
package com.fenvetor.watermarkdog.module.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvetor.watermarkdog.AppRun;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.Ui;
import com.fenvetor.watermarkdog.module.WebKitWebViewActivity;
import com.fenvetor.watermarkdog.module.main.MainActivity;
import com.fenvetor.watermarkdog.util.LocalSpUtil;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** Login from the mine tab and on the login screen, with the stand-in server and sign-in stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Created inside each test, so a test can run for a while with no server; it stays null when
     * none was made.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        AppRun.freshStart();
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
        UMShareAPI.setPlatformInfo(SHARE_MEDIA.QQ, null);
    }

    @Test
    public void touristLoginRunsAtOnceFromTheMineTabAndTheTabShowsTheUser() throws Exception {
        server = new StandInServer(StandInServer.PORT);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.rb_mine).performClick();
        // The mine tab is the third fragment; logged out, it shows the placeholder name and level
        // text.
        View mine = main.getSupportFragmentManager().getFragments().get(2).getView();
        TextView name = mine.findViewById(R.id.tv_nickname);
        assertEquals("未登录 登录后查看会员等级", name.getText() + " " + ((TextView) mine.findViewById(R.id.tv_level)).getText());

        ((ViewGroup) mine.findViewById(R.id.titleBar_headFastLib)).getChildAt(2).performClick();
        // The title bar's third child opens the login screen, which logs in as a tourist without a
        // tap and finishes with RESULT_OK.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, Ui.started(LoginActivity.class)).setup().get();
        Ui.until(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // A tourist login uses the device UUID as its open ID.
        assertEquals(LocalSpUtil.getUuid(login), LocalSpUtil.getOpenID());
        // LoginSuccessEvent reached the tab.
        assertEquals(LocalSpUtil.getUserInfo().getNickname(), name.getText());
    }

    @Test
    public void platformLoginNeedsTheAgreementAndTheAppThenSendsThePlatformUser() throws Exception {
        // No server yet: the tourist login at once fails and the screen stays.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Waits for the failure toast, so the server started next does not serve that first
        // attempt.
        Ui.until(() -> Ui.toast() != null);
        server = new StandInServer(StandInServer.PORT);
        // With the box unticked, tourist login stops at the agreement toast; once it is ticked, QQ
        // and WeChat login each stop at an install toast while their apps are absent.
        login.findViewById(R.id.tourist_login).performClick();
        assertEquals("请勾选同意底部协议", Ui.toast());
        login.tvSM.setChecked(true);
        login.findViewById(R.id.qq_login).performClick();
        assertEquals("请安装最新版QQ", Ui.toast());
        login.findViewById(R.id.wechat_login).performClick();
        assertEquals("请安装最新版微信", Ui.toast());

        // The agreement text carries two clickable spans, the user agreement and then the privacy
        // policy, each opening the web view with that title.
        ClickableSpan[] links = ((Spanned) login.tvSM.getText()).getSpans(0, login.tvSM.length(), ClickableSpan.class);
        links[0].onClick(login.tvSM);
        assertEquals("用户协议", Ui.started(WebKitWebViewActivity.class).getStringExtra("title"));
        links[1].onClick(login.tvSM);
        assertEquals("隐私政策", Ui.started(WebKitWebViewActivity.class).getStringExtra("title"));

        // Registering a package under QQ's name in the shadow package manager passes the install
        // check, and the platform info is the profile UMShareAPI hands back for QQ.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.applicationInfo = new ApplicationInfo();
        qq.applicationInfo.packageName = qq.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        UMShareAPI.setPlatformInfo(SHARE_MEDIA.QQ, Map.of("uid", "qq-open-1", "name", "小红", "gender", "女", "iconurl", ""));
        login.findViewById(R.id.qq_login).performClick();
        Ui.until(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The QQ uid becomes the stored open ID, and the server's user entry keyed by that uid
        // holds the converted profile.
        assertEquals("qq-open-1", LocalSpUtil.getOpenID());
        JsonObject sent = Ui.users(server).get("qq-open-1");
        // gender 女 is 2, QQ is login type 2
        assertEquals("小红 2 2", sent.get("nickname").getAsString() + " " + sent.get("sex").getAsString() + " " + sent.get("app_login_type").getAsString());
    }
}
