/*
 * Drives app starts under Robolectric against the StandInServer, which the StandIn rule starts and
 * stops around each test. Robolectric only records activity starts, so Ui.waitStarted picks each
 * started intent and the test builds that activity itself. The first test checks what the start-up
 * requests cached and that no toast appeared. The second covers a refusal, a splash with ads on,
 * and a start with the server stopped.
 */
package com.fenvetor.watermarkdog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.fenvetor.watermarkdog.module.PrivacyPolicyActivity;
import com.fenvetor.watermarkdog.module.SplashActivity;
import com.fenvetor.watermarkdog.module.main.MainActivity;
import com.fenvetor.watermarkdog.util.LocalSpUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start as a first-time user sees it, with the stand-in server: the privacy screen,
 * agree, start-up requests, MainActivity. Each screen that comes up is printed (activity and
 * visible texts) and drawn into target/screen-N-NAME.png; the README's start command runs this.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Rule
    public final AppRun.StandIn standIn = new AppRun.StandIn();
    /**
     * JUnit makes a new instance per test, so screenshot numbering starts at 1 in each test.
     */
    private int screens;

    @Test
    public void firstStartShowsPrivacyThenReachesMainWithServerConfigCached() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash);
        Activity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class, Ui.waitStarted(PrivacyPolicyActivity.class)).setup().get();
        show(privacy);
        privacy.findViewById(R.id.tvAgree).performClick();
        Activity main = Robolectric.buildActivity(MainActivity.class, Ui.waitStarted(MainActivity.class)).setup().get();
        // Runs the main looper for a second of real time so that replies from io threads reach
        // MainActivity before its screen is captured.
        Ui.idleFor(1000);
        show(main);

        assertTrue(LocalSpUtil.getPrivacy());
        assertTrue(LocalSpUtil.getIsP());
        assertFalse(LocalSpUtil.getIsSH());
        assertFalse(LocalSpUtil.getShareUrl().isEmpty());
        assertFalse(LocalSpUtil.getHomeModules().isEmpty());
        assertFalse(LocalSpUtil.getHomeBanner().isEmpty());
        assertTrue(splash.isFinishing());
        // The count is zero only if no toast was displayed; the message names the latest one.
        assertEquals("a toast came up on the way: " + ShadowToast.getTextOfLatestToast(), 0, ShadowToast.shownToastCount());
    }

    @Test
    public void secondRefusalExitsAdlessSplashWaitsItsMinimumTimeAndFailedStartStillReachesMain() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class, Ui.waitStarted(PrivacyPolicyActivity.class)).setup().get();
        privacy.findViewById(R.id.tvDisagree).performClick();
        // The refusal opens a confirming dialog, and the test taps its button by its text. This
        // must end both the privacy screen and the splash without storing agreement.
        AppRun.tap(privacy, "放弃使用");
        assertTrue(privacy.isFinishing() && splash.isFinishing());
        assertFalse(LocalSpUtil.getPrivacy());

        // Agreed on an earlier run, ads on: the ad stand-in has none, so the splash leaves after its 2 s.
        LocalSpUtil.savePrivacy(true);
        LocalSpUtil.saveADShow("1");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Polls up to 200 times 50 ms, about 10 s, until a start-up request has cached the home
        // modules.
        for (int i = 0; i < 200 && LocalSpUtil.getHomeModules() == null; i++) Ui.idleFor(50);
        assertFalse(LocalSpUtil.getHomeModules().isEmpty());
        // Nothing has started yet because Ui.idleFor leaves the looper clock standing, and the
        // splash waits on that clock, not on real time.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Advancing the clock 2 s runs the splash's delayed task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // The server cannot be reached: the start-up requests fail and MainActivity still opens.
        standIn.server.stop();
        LocalSpUtil.saveADShow("0");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Passes over other started screens, and fails after about 10 s of polling if MainActivity
        // never comes.
        Ui.waitStarted(MainActivity.class);
    }

    private void show(Activity activity) throws Exception {
        Ui.idleFor(200);
        View root = activity.getWindow().getDecorView();
        System.out.println("[screen] " + activity.getClass().getSimpleName() + ": " + Ui.texts(root));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The first call in a test with the splash writes target/screen-1-SplashActivity.png.
        // FileOutputStream throws if the target directory does not exist.
        File png = new File("target", "screen-" + (++screens) + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }

}
