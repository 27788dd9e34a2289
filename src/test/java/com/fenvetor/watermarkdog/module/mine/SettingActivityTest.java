/*
 * Walks through the settings screen, phone binding and account removal with real clicks, starting
 * each test from the mine tab so that events posted from these screens can be checked there.
 * openSettings adds a user to standIn.server and saves it locally, then follows the tab's
 * title-bar button into SettingActivity and keeps the tab's view in mineTab. Started activities
 * are built from the intents Ui.started returns. SMS codes are read from the server's smsCodes
 * map, which holds one code per phone number.
 */
package com.fenvetor.watermarkdog.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.GsonUtils;
import com.fenvetor.watermarkdog.AppRun;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.Ui;
import com.fenvetor.watermarkdog.entity.UserInfo;
import com.fenvetor.watermarkdog.module.AccountLogoutActivity;
import com.fenvetor.watermarkdog.module.WebKitWebViewActivity;
import com.fenvetor.watermarkdog.module.main.MainActivity;
import com.fenvetor.watermarkdog.util.LocalSpUtil;
import com.google.gson.JsonParser;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings, phone bind and account removal, reached from the mine tab, with the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Rule
    public final AppRun.StandIn standIn = new AppRun.StandIn();
    /**
     * The mine tab view of this test's MainActivity, set by openSettings and read after logout or
     * removal.
     */
    private View mineTab;

    @Test
    public void settingsShowThePhoneKeepTheAdSwitchOpenPagesAndLogOut() throws Exception {
        SettingActivity settings = openSettings("{id:'8',open_id:'set-1',nickname:'微信用户',phone:'13812345678'}");
        // The phone is masked, keeping the first three and last four digits: 13812345678 becomes
        // 138****5678.
        assertEquals("138****5678", text(settings, R.id.tv_phone));
        // Each link row opens WebKitWebViewActivity titled with that row's own label.
        for (int id : new int[]{R.id.tv_agreement, R.id.tv_privacy, R.id.tv_collect_list, R.id.tv_custom_sdk, R.id.tv_permission}) {
            settings.findViewById(id).performClick();
            assertEquals(text(settings, id), Ui.started(WebKitWebViewActivity.class).getStringExtra("title"));
        }
        settings.findViewById(R.id.tv_me).performClick();
        assertEquals("版本号：1.0", text(Robolectric.buildActivity(AboutActivity.class, Ui.started(AboutActivity.class)).setup().get(), R.id.tv_version));
        settings.findViewById(R.id.tv_appeal).performClick();
        Ui.started(AccountAppealActivity.class);
        settings.findViewById(R.id.llWriteOff).performClick();
        Ui.started(AccountLogoutActivity.class);

        // Toggling the switch saves false at once; a new SettingActivity reads it back unchecked.
        settings.findViewById(R.id.swPersonalityADShow).performClick();
        assertFalse(LocalSpUtil.loadPersonalityADShow());
        // settings now refers to the new screen, so later taps go to it.
        settings = Robolectric.setupActivity(SettingActivity.class);
        assertFalse(settings.swPersonalityADShow.isChecked());

        // A tourist account may not bind a phone.
        UserInfo tourist = LocalSpUtil.getUserInfo();
        // Only the nickname changes, so the tourist check is made from the nickname.
        tourist.setNickname("游客3");
        LocalSpUtil.saveUserInfo(tourist);
        settings.findViewById(R.id.tv_phone).performClick();
        assertEquals("请使用微信或QQ登录账号绑定手机号。", Ui.toast());
        // The refused bind starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        settings.findViewById(R.id.tvLogout).performClick();
        // Logout asks first; confirm taps OK in the dialog.
        confirm(settings);
        assertFalse(LocalSpUtil.getHasLogin());
        // Settings close after logout.
        assertTrue(settings.isFinishing());
        // LoginOutEvent reached the mine tab.
        assertEquals("未登录", Ui.text(mineTab, R.id.tv_nickname));
    }

    @Test
    public void phoneBindSendsCodesWithCountdownAndReplacesTheOldNumber() throws Exception {
        // An empty phone, so binding goes straight to entering a new number.
        SettingActivity settings = openSettings("{id:'9',open_id:'bind-1',nickname:'微信用户',phone:''}");
        PhoneBindActivity bind = openPhoneBind(settings);
        bind.etPhone.setText("13900000001");
        // Sends a code for the number and types in the code the server stored for it.
        sendAndEnterCode(bind, "13900000001");
        bind.tvSubmit.performClick();
        // Submitting the right code binds the number and closes the screen.
        Ui.until(bind::isFinishing);
        assertEquals("手机号绑定成功", Ui.toast());
        // PhoneBindEvent: settings reload the user from the server.
        Ui.until(() -> "139****0001".equals(text(settings, R.id.tv_phone)));

        // With a phone on file the old number is verified first, then the new one is bound.
        bind = openPhoneBind(settings);
        // On a second visit the screen is in replace mode: it shows the replace label on submit
        // and the old number masked.
        assertEquals("确认更换 139****0001", bind.tvSubmit.getText() + " " + bind.tvPhone.getText());
        // The code for the old number must be verified before a new number can be entered.
        sendAndEnterCode(bind, "13900000001");
        bind.tvSubmit.performClick();
        PhoneBindActivity replacing = bind;
        // After verification the screen switches to bind mode: the submit label changes, the phone
        // field shows and the send button is clickable again.
        Ui.until(() -> replacing.tvSubmit.getText().toString().equals("提交"));
        assertEquals(View.VISIBLE, bind.etPhone.getVisibility());
        assertTrue(bind.tvSend.isClickable());
        bind.etPhone.setText("13900000001");
        bind.etCode.setText("1234");
        bind.tvSubmit.performClick();
        // Entering the current number again is refused with a toast.
        assertEquals("更换号码和当前号码一致", Ui.toast());
        bind.etPhone.setText("13900000002");
        sendAndEnterCode(bind, "13900000002");
        bind.tvSubmit.performClick();
        Ui.until(replacing::isFinishing);
        // Settings show the new number masked.
        Ui.until(() -> "139****0002".equals(text(settings, R.id.tv_phone)));

        // A code sent on an earlier visit, none on this screen: the old number is verified all the same.
        PhoneBindActivity again = openPhoneBind(settings);
        // Puts a code directly into the server, as if an earlier send had stored it.
        Ui.<Map<String, String>>field(standIn.server, "smsCodes").put("13900000002", "4321");
        again.etCode.setText("4321");
        again.tvSubmit.performClick();
        // Verification passes even though tvSend was never tapped on this screen.
        Ui.until(() -> again.tvSubmit.getText().toString().equals("提交"));
    }

    @Test
    public void accountRemovalDeletesTheUserOnTheServerAndLogsOut() throws Exception {
        SettingActivity settings = openSettings("{id:'10',open_id:'rm-1',nickname:'微信用户',phone:''}");
        settings.findViewById(R.id.llWriteOff).performClick();
        // The removal screen is built from the intent the settings row started.
        AccountLogoutActivity removal = Robolectric.buildActivity(AccountLogoutActivity.class, Ui.started(AccountLogoutActivity.class)).setup().get();
        removal.findViewById(R.id.tvSubmit).performClick();
        // Removal also asks for confirmation first.
        confirm(removal);
        Ui.until(removal::isFinishing);
        // The server no longer has the open_id.
        assertFalse(Ui.users(standIn.server).containsKey("rm-1"));
        assertFalse(LocalSpUtil.getHasLogin());
        // UserRemovalEvent reached the mine tab.
        assertEquals("未登录", Ui.text(mineTab, R.id.tv_nickname));
    }

    /** A user the server knows, logged in here; the mine tab's settings button opens the settings. */
    private SettingActivity openSettings(String user) throws Exception {
        // The server map is keyed by open_id, matching the user saved locally next.
        Ui.users(standIn.server).put(JsonParser.parseString(user).getAsJsonObject().get("open_id").getAsString(), JsonParser.parseString(user).getAsJsonObject());
        LocalSpUtil.saveUserInfo(GsonUtils.fromJson(user, UserInfo.class));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.rb_mine).performClick();
        // Fragment 2 is the mine tab; it is kept for the event checks.
        mineTab = main.getSupportFragmentManager().getFragments().get(2).getView();
        ((ViewGroup) mineTab.findViewById(R.id.titleBar_headFastLib)).getChildAt(2).performClick();
        // The title bar's child 2 started settings; the activity is built from that intent.
        return Robolectric.buildActivity(SettingActivity.class, Ui.started(SettingActivity.class)).setup().get();
    }

    private static PhoneBindActivity openPhoneBind(SettingActivity settings) {
        settings.findViewById(R.id.tv_phone).performClick();
        return Robolectric.buildActivity(PhoneBindActivity.class, Ui.started(PhoneBindActivity.class)).setup().get();
    }

    /** Asks for a code, sees the countdown and types the code the stand-in server sent. */
    private void sendAndEnterCode(PhoneBindActivity bind, String phone) throws Exception {
        // Sending starts a 30-second countdown, and the button is not clickable while it runs.
        bind.tvSend.performClick();
        Ui.until(() -> bind.tvSend.getText().toString().equals("30秒后重试"));
        assertFalse(bind.tvSend.isClickable());
        // The server keeps the latest code for each phone in smsCodes; it is typed in as a user
        // would.
        bind.etCode.setText(Ui.<Map<String, String>>field(standIn.server, "smsCodes").get(phone));
    }

    /** Taps the OK button of the MessageDialog shown on the screen. */
    private static void confirm(Activity screen) {
        View root = screen.getWindow().getDecorView();
        // The MessageDialog is drawn into the screen's window, so it is found from the decor view.
        Ui.until(() -> root.findViewById(R.id.btn_selectPositive) != null);
        root.findViewById(R.id.btn_selectPositive).performClick();
        // The condition is always true; it only gives the click's follow-up work one Ui.until pass
        // before the caller checks results.
        Ui.until(() -> true);
    }

    private static String text(Activity screen, int id) {
        return Ui.text(screen.getWindow().getDecorView(), id);
    }
}
