/*
 * Exercises OpenVipActivity's goods list, payment sheet and order checks against standIn.server,
 * where orders stay unpaid until markPaid is called. A test logs in through ApiRepository to get a
 * user and opens the screen with open(). It then calls pay() to tap the first goods item and a pay
 * way, reading the new order's pt from the server's orders map. Results come back the way each
 * channel delivers them: WebView URLs and activity results for the H5 path, Messages on
 * aliHandler, and SDK intents to WXPayEntryActivity. tearDown destroys each controller open()
 * built and clears the shared preferences.
 */
package com.fenvetor.watermarkdog.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.fenvetor.watermarkdog.AppRun;
import com.fenvetor.watermarkdog.Ui;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.entity.LoginResponse;
import com.fenvetor.watermarkdog.entity.UserInfo;
import com.fenvetor.watermarkdog.module.SplashActivity;
import com.fenvetor.watermarkdog.module.main.MainActivity;
import com.fenvetor.watermarkdog.retrofit.repository.ApiRepository;
import com.fenvetor.watermarkdog.util.AesEncryptionUtil;
import com.fenvetor.watermarkdog.util.LocalSpUtil;
import com.fenvetor.watermarkdog.wxapi.WXPayEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** Open VIP and pay against the stand-in server, which leaves every order unpaid until markPaid. */
@RunWith(RobolectricTestRunner.class)
public class OpenVipActivityTest {
    /**
     * Shown each time an order check finds the order unpaid; counting it tells how many checks
     * ran.
     */
    private static final String UNPAID = "如果您已经支付请重启APP或联系客服";
    @Rule
    public final AppRun.StandIn standIn = new AppRun.StandIn();
    /**
     * Every controller built by open(), so tearDown can destroy it.
     */
    private final List<ActivityController<OpenVipActivity>> opened = new ArrayList<>();

    @After
    public void tearDown() {
        // Destroyed, so they leave EventBus and no later test's WeChat result reaches them.
        for (ActivityController<OpenVipActivity> controller : opened) controller.pause().stop().destroy();
        SPUtils.getInstance("watermarkdog").clear(); // SPUtils keeps its preferences across tests: leave them empty
    }

    @Test
    public void mineOpensVipAndTheOrderPaidOnTheServerMakesTheUserVip() throws Exception {
        // Privacy already accepted, so SplashActivity goes on to start MainActivity.
        LocalSpUtil.savePrivacy(true);
        // The login call creates the user on the server; the decoded user is saved as the local
        // login.
        LocalSpUtil.saveUserInfo(user(ApiRepository.getInstance().wechatOrQqLogin("wx-1", "小明", 1, "", 1)));
        Robolectric.buildActivity(SplashActivity.class).setup();
        // waitStarted waits for SplashActivity to start MainActivity, then the controller runs
        // that intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Ui.waitStarted(MainActivity.class)).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        // The row's own click (the first commit keeps the row hidden in both isSH branches).
        main.findViewById(R.id.ll_open_vip).performClick();
        OpenVipActivity vip = open(Ui.waitStarted(OpenVipActivity.class));
        Ui.until(() -> texts(vip).contains("终身会员"));
        // The full list of view texts: the header, then three goods, each with a name, price and
        // button; this fixes both their order and the price format.
        assertEquals("[小明, 当前等级：普通用户, 会员套餐, 月度会员, ¥15.00, 开通会员, 年度会员, ¥68.00, 开通会员, 终身会员, ¥98.00, 开通会员]", texts(vip).toString());

        pay(vip, R.id.tv_wechat); // waterdog_payway "1" from the server: WeChat H5
        // H5 pay loads the server's pay page with the order id as a query parameter, which
        // markPaid uses later.
        String page = shadowOf(vip.mWebView).getLastLoadedUrl();
        assertTrue(page, page.startsWith(standIn.server.base + "page/pay?order="));
        // The page hands over to the WeChat app; coming back checks the order: still unpaid.
        shadowOf(vip.mWebView).getWebViewClient().shouldOverrideUrlLoading(vip.mWebView, "weixin://wap/pay?prepayid=1");
        Intent weixin = shadowOf(vip).getNextStartedActivityForResult().intent;
        shadowOf(vip).receiveResult(weixin, Activity.RESULT_OK, null);
        Ui.until(() -> texts(vip).contains(UNPAID));
        // A check that finds the order unpaid leaves the saved user non-VIP.
        assertEquals(0, LocalSpUtil.getUserInfo().getIs_vip());

        // Marks the order paid on the server, so the next result delivered finds it paid.
        standIn.server.markPaid(Uri.parse(page).getQueryParameter("order"));
        shadowOf(vip).receiveResult(weixin, Activity.RESULT_OK, null);
        Ui.until(() -> texts(vip).contains("恭喜你成功开通会员"));
        UserInfo saved = LocalSpUtil.getUserInfo();
        assertEquals(1, saved.getIs_vip());
        // The saved expiry lies more than 30 days past now.
        assertTrue(saved.getVip_exp_time() > System.currentTimeMillis() / 1000 + 30 * 86400);
        // The open screen's own level label switched to the expiry form.
        assertTrue(vip.tvLevel.getText().toString().startsWith("会员到期时间："));
        // PaySuccessEvent redraws the mine tab.
        assertTrue(((TextView) main.findViewById(R.id.tv_level)).getText().toString().startsWith("会员到期时间："));
    }

    @Test
    public void payWayFollowsWaterdogPayway() throws Exception {
        // Payway "1" selects the H5 flow for both buttons.
        LocalSpUtil.saveUserInfo(user(ApiRepository.getInstance().wechatOrQqLogin("wx-2", "小红", 2, "", 1)));
        LocalSpUtil.savePayway("1");
        OpenVipActivity h5 = open(null);
        // pay returns the new order's pt: under payway 1, WeChat gives 2 and Alipay gives 1.
        assertEquals("2 1", pay(h5, R.id.tv_wechat) + " " + pay(h5, R.id.tv_alipay));
        LocalSpUtil.savePayway("2");
        OpenVipActivity sdk = open(null);
        // Under payway 2 the SDK flows give WeChat pt 5 and Alipay 4, and nothing is loaded into
        // the WebView.
        assertEquals("5 4", pay(sdk, R.id.tv_wechat) + " " + pay(sdk, R.id.tv_alipay));
        assertNull(shadowOf(sdk.mWebView).getLastLoadedUrl());
    }

    @Test
    public void sdkResultsCheckTheOrderOnlyOnSuccess() throws Exception {
        LocalSpUtil.saveUserInfo(user(ApiRepository.getInstance().wechatOrQqLogin("wx-3", "小刚", 1, "", 1)));
        LocalSpUtil.savePayway("2");
        OpenVipActivity vip = open(null);
        // Creates an Alipay SDK order, so later results have an order to check.
        pay(vip, R.id.tv_alipay);
        // PayTask from the served SDK pays nothing here; its results reach aliHandler as below.
        assertEquals("交易失败", aliResult(vip, "4000"));
        // Each failure code (4000, 6001, 6002) maps to its own toast; the unpaid count below shows
        // none of them started a check.
        assertEquals("取消支付", aliResult(vip, "6001"));
        assertEquals("网络错误", aliResult(vip, "6002"));
        // Both 9000 and 8000 start an order check, and each adds one more unpaid notice, so the
        // count goes from 1 to 2.
        aliResult(vip, "9000");
        Ui.until(() -> Collections.frequency(texts(vip), UNPAID) == 1);
        aliResult(vip, "8000");
        Ui.until(() -> Collections.frequency(texts(vip), UNPAID) == 2);

        // A WeChat SDK order; its results now arrive through WXPayEntryActivity.
        pay(vip, R.id.tv_wechat);
        // errCode -2 gives the retry toast.
        assertEquals("支付失败，请重试", wxResult(-2));
        // errCode 0 makes the entry screen ask the server about the order.
        wxResult(0);
        // Checked with the server (its refusal shows; the dialog opens over the entry screen).
        Ui.until(() -> "订单未支付".equals(Ui.toast()));
    }

    @Test
    public void screenNeedsAUserRetriesItsGoodsAndStopsTourists() throws Exception {
        // With no saved user, the screen finishes at once.
        assertTrue(open(null).isFinishing());

        // Device login creates a tourist account, which is refused at the end of the test.
        LocalSpUtil.saveUserInfo(user(ApiRepository.getInstance().login("device-1")));
        // VIP image JSON under the "activity" key points at the server; the image view is checked
        // as visible once the goods load.
        LocalSpUtil.saveVipImage("{\"activity\":\"" + standIn.server.base + "files/vip.png\"}");
        // The server is stopped so the goods request fails and the error state with its retry text
        // appears.
        standIn.server.stop();
        OpenVipActivity vip = open(null);
        // Before the request answers, only the loading text shows.
        assertEquals("[加载中...]", texts(vip).toString());
        Ui.until(() -> texts(vip).contains("加载失败"));
        // A new server on the same fixed port the app calls.
        standIn.server = new StandInServer(StandInServer.PORT);
        JsonObject data = Ui.field(standIn.server, "data");
        // Swaps the server's goods for an empty array to reach the empty state, then puts them
        // back.
        JsonArray goods = data.remove("vip_goods").getAsJsonArray();
        data.add("vip_goods", new JsonArray());
        retry(vip);
        Ui.until(() -> texts(vip).contains("暂无数据"));
        data.add("vip_goods", goods);
        retry(vip);
        Ui.until(() -> texts(vip).contains("终身会员"));
        assertEquals(View.VISIBLE, vip.iv_meal_sub.getVisibility());

        // A tourist gets a toast and no pay sheet.
        vip.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnOpen).performClick();
        assertEquals("请使用微信或QQ登录账号开通。", Ui.toast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    private OpenVipActivity open(Intent intent) {
        // Built with a null intent when no started intent is needed; every controller is recorded
        // for tearDown.
        ActivityController<OpenVipActivity> controller = Robolectric.buildActivity(OpenVipActivity.class, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Taps the first goods item's open button, then the pay way; returns the pt of the order created. */
    private String pay(OpenVipActivity vip, int way) throws Exception {
        // Waits until all three goods rows are laid out before tapping.
        Ui.until(() -> vip.recyclerView.getChildCount() == 3);
        Map<String, JsonObject> orders = Ui.field(standIn.server, "orders");
        // A snapshot of the order ids, so the order this tap creates can be found by difference.
        Set<String> before = new HashSet<>(orders.keySet());
        vip.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnOpen).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(way).performClick();
        // Waiting for the sheet to close gives the order request time to reach the server before
        // the lookup.
        Ui.until(() -> !sheet.isShowing());
        for (String id : orders.keySet()) if (!before.contains(id)) return orders.get(id).get("pt").getAsString();
        // No new order id means the tap created no order.
        throw new AssertionError("no order");
    }

    private static String aliResult(OpenVipActivity vip, String status) throws Exception {
        // Reads the private handler by reflection and posts a message in the form it handles: what
        // is ALI_SDK_PAY_FLAG and obj is a map holding resultStatus.
        Handler handler = Ui.field(vip, "aliHandler");
        handler.sendMessage(handler.obtainMessage(OpenVipActivity.ALI_SDK_PAY_FLAG, Collections.singletonMap("resultStatus", status)));
        // Returns the latest toast for the caller to compare.
        return Ui.toast();
    }

    /** WeChat's answer as it reaches WXPayEntryActivity: an intent built by the SDK's own channel. */
    private static String wxResult(int errCode) {
        // Serialises a PayResp with the SDK's own toBundle, so WXPayEntryActivity reads it as a
        // response.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        // send must report success; the intent it started is then picked up with waitStarted.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        ActivityController<WXPayEntryActivity> entry = Robolectric.buildActivity(WXPayEntryActivity.class, Ui.waitStarted(WXPayEntryActivity.class)).setup();
        // The entry screen handles the response during setup and finishes itself.
        assertTrue(entry.get().isFinishing());
        entry.pause().stop().destroy();
        return Ui.toast();
    }

    private static void retry(OpenVipActivity vip) {
        // Clicks each touchable TextView whose text is the retry text.
        for (View view : vip.getWindow().getDecorView().getTouchables()) {
            if (view instanceof TextView && "点击重试".contentEquals(((TextView) view).getText())) view.performClick();
        }
    }

    private static UserInfo user(Observable<String> login) {
        // test() subscribes at once; Ui.until waits for the request to emit.
        TestObserver<String> observer = login.test();
        Ui.until(() -> observer.valueCount() > 0);
        // Responses are AES-encrypted JSON; this decrypts one and reads it as a LoginResponse to
        // get its user_info.
        return GsonUtils.fromJson(AesEncryptionUtil.decrypt(observer.values().get(0)), LoginResponse.class).getUser_info();
    }

    /** Texts of the shown views of the activity's window, dialogs drawn into it included. */
    private static List<String> texts(Activity activity) {
        return Ui.texts(activity.getWindow().getDecorView());
    }

}
