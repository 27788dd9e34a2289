/*
 * Drives the extract-without-watermark flow end to end under Robolectric against the local test
 * server that the standIn rule holds. The main test goes from the home module list to the platform
 * grid, into the detail screen, through link analysis, and ends with the video saved into
 * DCIM/Camera. The other tests check the grid's failure and retry path, the draggable FAQ button,
 * the input and login checks before analysis, the clipboard prompt, and the storage-permission and
 * VIP gates before saving. Helpers build the detail screen with a platform intent, store a plain
 * or a paid user through LocalSpUtil, and send synthetic touches and text-matched clicks.
 */
package com.fenvetor.watermarkdog.module.home.extract;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.fenvetor.watermarkdog.AppRun;
import com.fenvetor.watermarkdog.Ui;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.entity.LoginResponse;
import com.fenvetor.watermarkdog.entity.UserInfo;
import com.fenvetor.watermarkdog.module.PrivacyPolicyActivity;
import com.fenvetor.watermarkdog.module.SplashActivity;
import com.fenvetor.watermarkdog.module.WebKitWebViewActivity;
import com.fenvetor.watermarkdog.module.main.MainActivity;
import com.fenvetor.watermarkdog.module.mine.LoginActivity;
import com.fenvetor.watermarkdog.module.mine.OpenVipActivity;
import com.fenvetor.watermarkdog.retrofit.repository.ApiRepository;
import com.fenvetor.watermarkdog.util.AesEncryptionUtil;
import com.fenvetor.watermarkdog.util.LocalSpUtil;
import com.google.gson.JsonObject;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import server.StandInServer;

/** Extract a video without watermark from a share link, with the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ExtractVideoTest {
    /**
     * Share text with the link buried between other words, so the analysis has to pick the URL out
     * of the surrounding text.
     */
    private static final String SHARE = "看看这个视频 https://v.douyin.example/abc123/ 复制此链接";
    /**
     * The rule owns the test server; its server field is reassigned when a test restarts the
     * server.
     */
    @Rule
    public final AppRun.StandIn standIn = new AppRun.StandIn();

    @Test
    public void shareLinkFromHomeIsResolvedPlayedAndSavedIntoCamera() throws Exception {
        // The paid user is stored before the splash screen runs, so every later screen sees a VIP
        // login.
        storeVipUser();
        // Granting the video permission up front keeps the save from stopping at the
        // storage-permission dialog that a later test checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Each screen is built from the intent the previous one started, as Ui.waitStarted returns
        // it; agreeing to the privacy policy is what moves on to main.
        Robolectric.buildActivity(PrivacyPolicyActivity.class, Ui.waitStarted(PrivacyPolicyActivity.class)).setup().get()
                .findViewById(R.id.tvAgree).performClick();
        Activity main = Robolectric.buildActivity(MainActivity.class, Ui.waitStarted(MainActivity.class)).setup().get();
        // Idling lets the module list lay out, so findViewHolderForAdapterPosition has a holder to
        // return.
        Ui.idleFor(300);
        RecyclerView modules = main.findViewById(R.id.Recycler_video);
        modules.findViewHolderForAdapterPosition(1).itemView.performClick();

        ExtractVideoActivity types = Robolectric.buildActivity(ExtractVideoActivity.class, Ui.waitStarted(ExtractVideoActivity.class)).setup().get();
        Ui.until(() -> types.recyclerView.isShown());
        assertEquals(3, ((GridLayoutManager) types.recyclerView.getLayoutManager()).getSpanCount());
        // The first six texts on screen are the heading, the prompt and the four platform names,
        // in that order.
        assertEquals("[提取无水印视频, 选择视频所在的平台, 抖音, 快手, 微视, 皮皮虾]", Ui.texts(types.recyclerView.getRootView()).subList(0, 6).toString());
        // Adapter position 2 opens the detail screen whose title, checked next, belongs to the
        // second platform.
        types.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();

        ExtractDetailActivity detail = Robolectric.buildActivity(ExtractDetailActivity.class, Ui.waitStarted(ExtractDetailActivity.class)).setup().get();
        List<String> shown = Ui.texts(detail.etVideoUrl.getRootView());
        assertTrue(shown.toString(), shown.containsAll(List.of("快手一键去水印", "解析失败怎么办？", "视频保存在哪里？")));
        // The save button stays hidden until an analysis succeeds.
        assertFalse(detail.tvSave.isShown());
        detail.etVideoUrl.setText(SHARE);
        detail.btnAnalysis.performClick();
        // Waits until the player layout shows the time text 00:02, taken as proof that the
        // resolved video was loaded.
        Ui.until(() -> Ui.texts(detail.layoutVideo).contains("00:02"));
        assertTrue(detail.tvSave.isShown());

        detail.tvSave.performClick();
        Ui.until(() -> Ui.texts(detail.tvSave.getRootView()).stream().anyMatch(t -> t.startsWith("保存成功")));
        // Exactly one file must land in DCIM/Camera on external storage, and the success message
        // and the media scanner must both carry its absolute path.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").listFiles();
        assertEquals(1, saved.length);
        assertTrue(Ui.texts(detail.tvSave.getRootView()).contains("保存成功，视频已保存到" + saved[0].getAbsolutePath()));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
        // The saved file must match, byte for byte, what the server serves under files/ with the
        // same name.
        try (InputStream served = new URL(standIn.server.base + "files/" + saved[0].getName()).openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(saved[0].toPath()));
        }
    }

    @Test
    public void typesErrorLayoutRetriesAndFaqButtonDragsThenOpensFaq() throws Exception {
        // Stopping the server first makes the platform list request fail, so the error layout
        // shows its failure text.
        standIn.server.stop();
        ExtractVideoActivity types = Robolectric.buildActivity(ExtractVideoActivity.class).setup().get();
        View root = types.getWindow().getDecorView();
        Ui.until(() -> Ui.texts(root).contains("加载失败"));
        // A new server on the same port replaces the rule's field before the retry text is
        // clicked.
        standIn.server = new StandInServer(StandInServer.PORT);
        click(root, "点击重试");
        Ui.until(() -> Ui.texts(root).contains("皮皮虾"));

        View faq = types.findViewById(R.id.tv_float);
        // Touches go to the grandparent of tv_float, the view that moves when dragged.
        View button = (View) faq.getParent().getParent();
        float x = button.getX();
        // Down at x 500, then move and up at x 300, drags the button 200 px left; its x must shift
        // by that amount within 1 px, and the drag must not start any screen.
        touch(button, MotionEvent.ACTION_DOWN, 0);
        touch(button, MotionEvent.ACTION_MOVE, -200);
        touch(button, MotionEvent.ACTION_UP, -200);
        assertEquals(x - 200, button.getX(), 1);
        assertNull(shadowOf(types).getNextStartedActivity());
        // A down and an up at the same point count as a tap and open the FAQ web page.
        touch(button, MotionEvent.ACTION_DOWN, 0);
        touch(button, MotionEvent.ACTION_UP, 0);
        Intent page = shadowOf(types).getNextStartedActivity();
        assertEquals(WebKitWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("常见问题", page.getStringExtra("title"));
    }

    @Test
    public void analysisNeedsLinkAndLoginAndARefusedLinkHidesTheVideo() {
        // No user is stored here, so the checks run in order: the empty link first, then the
        // login.
        ExtractDetailActivity detail = detail();
        detail.btnAnalysis.performClick();
        assertEquals("请输入视频地址", Ui.toast());
        detail.etVideoUrl.setText(SHARE);
        detail.btnAnalysis.performClick();
        // Without a stored user the click only shows a toast and starts LoginActivity.
        assertEquals("请登录", Ui.toast());
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // A plain user with just an open_id is enough for analysis; no VIP is needed.
        storeUser();
        detail.btnAnalysis.performClick();
        Ui.until(() -> detail.tvSave.isShown() && detail.layoutVideo.isShown());
        // Text with no link hides both the save button and the video again, even after a
        // successful analysis.
        detail.etVideoUrl.setText("这段话里没有链接");
        detail.btnAnalysis.performClick();
        Ui.until(() -> !detail.tvSave.isShown() && !detail.layoutVideo.isShown());
    }

    @Test
    public void clipboardOffersOnlyANewLinkAndAcceptingAnalysesIt() {
        storeUser();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // This link is on the clipboard before the screen opens; the pause and resume that follow
        // must not offer it.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://v.douyin.example/old/"));
        ActivityController<ExtractDetailActivity> controller = Robolectric.buildActivity(ExtractDetailActivity.class, typeIntent()).setup();
        ExtractDetailActivity detail = controller.get();
        View root = detail.getWindow().getDecorView();
        // The prompt is looked for after a pause and a resume, with 200 ms idled so the dialog has
        // time to appear.
        controller.pause().resume();
        Ui.idleFor(200);
        assertFalse(Ui.texts(root).contains("要打开剪贴板中的链接吗？"));

        // A different link put on the clipboard afterwards is offered on the next resume, with its
        // full text shown in the dialog.
        clipboard.setPrimaryClip(ClipData.newPlainText("", SHARE));
        controller.pause().resume();
        Ui.idleFor(200);
        assertTrue(Ui.texts(root).containsAll(List.of("要打开剪贴板中的链接吗？", SHARE)));
        // Confirming copies the clipboard text into the link field and starts the analysis without
        // a tap on the analyse button.
        click(root, "确认");
        assertEquals(SHARE, detail.etVideoUrl.getText().toString());
        Ui.until(() -> detail.tvSave.isShown());
    }

    @Test
    public void saveAsksStoragePermissionThenForVipUnlessInReview() throws Exception {
        // A non-VIP user, so once permission is granted the save stops at the VIP dialog.
        storeUser();
        ExtractDetailActivity detail = analysed();
        View root = detail.getWindow().getDecorView();
        // Without READ_MEDIA_VIDEO the save asks for storage permission first; cancelling it
        // leaves nothing saved.
        detail.tvSave.performClick();
        Ui.idleFor(200);
        assertTrue(Ui.texts(root).contains("保存视频需要授予存储权限"));
        click(root, "取消");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        detail.tvSave.performClick();
        Ui.idleFor(200);
        assertTrue(Ui.texts(root).contains("该功能为会员专享，开通会员后即可使用"));
        // The VIP button starts OpenVipActivity, and the camera folder has not even been created.
        click(root, "开通会员");
        assertEquals(OpenVipActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        assertFalse(camera.exists());

        // With the flag that saveIsSh stores set to true, the same non-VIP user can save, and
        // exactly one file appears.
        LocalSpUtil.saveIsSh(true);
        ExtractDetailActivity review = analysed();
        review.tvSave.performClick();
        Ui.until(() -> Ui.texts(review.tvSave.getRootView()).stream().anyMatch(t -> t.startsWith("保存成功")));
        assertEquals(1, camera.list().length);
    }

    /**
     * Detail screen for platform type 1, with no analysis run yet.
     */
    private ExtractDetailActivity detail() {
        return Robolectric.buildActivity(ExtractDetailActivity.class, typeIntent()).setup().get();
    }

    /**
     * Fills in the share text and waits until the analysis shows the save button.
     */
    private ExtractDetailActivity analysed() {
        ExtractDetailActivity detail = detail();
        detail.etVideoUrl.setText(SHARE);
        detail.btnAnalysis.performClick();
        Ui.until(() -> detail.tvSave.isShown());
        return detail;
    }

    /**
     * ARG_TYPE_ID 1 with the platform name as ARG_TITLE_NAME, the extras every detail screen here
     * is opened with.
     */
    private static Intent typeIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), ExtractDetailActivity.class)
                .putExtra(ExtractDetailActivity.ARG_TYPE_ID, 1).putExtra(ExtractDetailActivity.ARG_TITLE_NAME, "抖音");
    }

    /**
     * Stores a user with only an open_id, which counts as logged in but not paid.
     */
    private static void storeUser() {
        UserInfo user = new UserInfo();
        user.setOpen_id("extract-user");
        LocalSpUtil.saveUserInfo(user);
    }

    /**
     * Builds a paid user through the API: log in with a device ID, create an order, have the
     * server mark it paid, then fetch and store the refreshed user info.
     */
    private void storeVipUser() throws Exception {
        // With the main-thread scheduler replaced by trampoline, work scheduled there runs inline
        // on this thread, so blockingFirst can return; reset restores the usual scheduler before
        // any screen is built.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        UserInfo user = user(ApiRepository.getInstance().login("vip-device").blockingFirst());
        // Decrypted, the order response is JSON whose order_str names the order that the server
        // then marks as paid.
        String order = GsonUtils.fromJson(AesEncryptionUtil.decrypt(ApiRepository.getInstance().createH5Order(user.getOpen_id(), 2, 1).blockingFirst()), JsonObject.class).get("order_str").getAsString();
        standIn.server.markPaid(order);
        LocalSpUtil.saveUserInfo(user(ApiRepository.getInstance().getUserInfo(user.getOpen_id()).blockingFirst()));
        RxAndroidPlugins.reset();
    }

    /**
     * API responses arrive encrypted; decrypted, they parse as a LoginResponse, whose user_info is
     * returned.
     */
    private static UserInfo user(String data) {
        return GsonUtils.fromJson(AesEncryptionUtil.decrypt(data), LoginResponse.class).getUser_info();
    }

    /**
     * Coordinates are local to the view: x is 500 plus dx and y stays at 500, so successive calls
     * differ only in x; each event is recycled once dispatched.
     */
    private static void touch(View view, int action, float dx) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 500 + dx, 500, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Depth-first walk from root that clicks every shown TextView whose whole text equals text;
     * several matches all get clicked, and no match does nothing.
     */
    private static void click(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) root.performClick();
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) click(((ViewGroup) root).getChildAt(i), text);
    }

}
