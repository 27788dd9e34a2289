/*
 * Drives the mine tab inside MainActivity and the separate MineActivity under Robolectric against
 * standIn.server, whose user record setUp makes a VIP while the copy saved on the device is older.
 * Each test opens a new MainActivity and uses Ui.until to wait for the server refresh to reach the
 * views. It then checks how the screens react to EventBus posts, to the review flag in
 * LocalSpUtil, and to clicks on the title bar and list rows. mineTab and titleRight find views by
 * fragment index and title-bar child index, so both rely on the order of MainActivity's fragments
 * and of the title bar's children.
 */
package com.fenvetor.watermarkdog.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.fenvetor.watermarkdog.AppRun;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.Ui;
import com.fenvetor.watermarkdog.entity.UserInfo;
import com.fenvetor.watermarkdog.event.LoginOutEvent;
import com.fenvetor.watermarkdog.event.PaySuccessEvent;
import com.fenvetor.watermarkdog.module.WebKitWebViewActivity;
import com.fenvetor.watermarkdog.module.main.MainActivity;
import com.fenvetor.watermarkdog.util.LocalSpUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mine tab (MineFragment) and the mine screen (MineActivity) with the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * The rule wraps each test including setUp, so standIn.server already exists when setUp writes
     * into its user map.
     */
    @Rule
    public final AppRun.StandIn standIn = new AppRun.StandIn();
    /**
     * VIP expiry in Unix seconds, kept so the assertions can format the same instant; it is
     * multiplied by 1000 for Date.
     */
    private long vipUntil;

    @Before
    public void setUp() throws Exception {
        // The server's user is a VIP; this device still holds an older copy of it.
        vipUntil = System.currentTimeMillis() / 1000 + 3 * 86400;
        // An eight-character nickname makes truncation visible: the tab shows six characters plus
        // "...", while MineActivity shows the whole name.
        JsonObject user = JsonParser.parseString("{id:'7',open_id:'mine-1',nickname:'一二三四五六七八',avatar:'',phone:'',is_vip:1,is_life_all:0,vip_exp_time:" + vipUntil + "}").getAsJsonObject();
        // The server's user map is keyed by open_id, the same key the local copy below carries.
        Ui.users(standIn.server).put("mine-1", user);
        // The local copy has the same open_id but an old nickname and no VIP fields, so any VIP
        // text on screen must come from the server refresh.
        LocalSpUtil.saveUserInfo(GsonUtils.fromJson("{id:'7',open_id:'mine-1',nickname:'旧名'}", UserInfo.class));
    }

    @Test
    public void mineTabRefreshesFromTheServerFollowsEventsAndOpensItsItems() {
        View mine = mineTab();
        // Waits for the refresh; the eight-character name appears cut to six characters plus an
        // ellipsis.
        Ui.until(() -> "一二三四五六...".equals(Ui.text(mine, R.id.tv_nickname)));
        assertEquals("( ID:7 )", Ui.text(mine, R.id.user_id));
        // The tab shows the expiry as a date only, while MineActivity adds the time.
        assertEquals("会员到期时间：" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(vipUntil * 1000)), Ui.text(mine, R.id.tv_level));
        // The refresh also overwrote the saved local user with the server's is_vip.
        assertEquals(1, LocalSpUtil.getUserInfo().getIs_vip());
        UserInfo lifetime = LocalSpUtil.getUserInfo();
        lifetime.setIs_life_all(1);
        // The label is checked right after the post with no wait, so the lifetime label replaces
        // the expiry text when the event arrives.
        EventBus.getDefault().post(new PaySuccessEvent(lifetime));
        assertEquals("当前等级：终身会员", Ui.text(mine, R.id.tv_level));
        // While logged in, the title bar's right button opens settings; after logout (below) the
        // same button opens login.
        titleRight(mine);
        Ui.started(SettingActivity.class);

        RecyclerView items = mine.findViewById(R.id.recyclerView);
        // The first row reports by toast that no share platform is available.
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("没有可用的分享平台", Ui.toast());
        // The second row opens WebKitWebViewActivity with the page name passed in the "title"
        // extra.
        items.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("隐私政策", Ui.started(WebKitWebViewActivity.class).getStringExtra("title"));

        EventBus.getDefault().post(new LoginOutEvent());
        // Logout resets both labels to the not-logged-in texts.
        assertEquals("未登录 登录后查看会员等级", Ui.text(mine, R.id.tv_nickname) + " " + Ui.text(mine, R.id.tv_level));
        titleRight(mine);
        Ui.started(LoginActivity.class);

        // In review mode the level is hidden.
        LocalSpUtil.saveIsSh(true);
        // A new MainActivity, so the tab is built with the review flag already set.
        View review = mineTab();
        Ui.until(() -> "一二三四五六...".equals(Ui.text(review, R.id.tv_nickname)));
        assertEquals(View.GONE, review.findViewById(R.id.tv_level).getVisibility());
    }

    @Test
    public void mineScreenFromHomeShowsTheUserAndLogsOut() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        ((ViewGroup) home.findViewById(R.id.titleBar_headFastLib)).getChildAt(0).performClick();
        // The click only records an intent; the activity is then built from that intent so that it
        // runs.
        MineActivity mine = Robolectric.buildActivity(MineActivity.class, Ui.started(MineActivity.class)).setup().get();
        View root = mine.getWindow().getDecorView();
        // MineActivity shows the full nickname, unlike the tab.
        Ui.until(() -> "一二三四五六七八".equals(Ui.text(root, R.id.tv_nickname)));
        assertEquals("ID:7", Ui.text(root, R.id.user_id));
        assertEquals("会员到期时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(vipUntil * 1000)), Ui.text(root, R.id.tv_level));

        titleRight(root);
        // The confirm dialog is drawn into the window, so the test waits for its positive button
        // to exist before tapping it.
        Ui.until(() -> root.findViewById(R.id.btn_selectPositive) != null);
        root.findViewById(R.id.btn_selectPositive).performClick();
        assertFalse(LocalSpUtil.getHasLogin());
        assertEquals("未登录 登录后查看会员等级", Ui.text(root, R.id.tv_nickname) + " " + Ui.text(root, R.id.tv_level));
    }

    /**
     * Clicks the mine radio button and returns the third fragment's view; index 2 assumes the mine
     * tab is third.
     */
    private static View mineTab() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.rb_mine).performClick();
        return main.getSupportFragmentManager().getFragments().get(2).getView();
    }

    /**
     * Child 2 of the title bar is its right-hand button, used the same way on the tab and on
     * MineActivity.
     */
    private static void titleRight(View screen) {
        ((ViewGroup) screen.findViewById(R.id.titleBar_headFastLib)).getChildAt(2).performClick();
    }
}
