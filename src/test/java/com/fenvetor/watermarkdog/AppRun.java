package com.fenvetor.watermarkdog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.luck.picture.lib.utils.DoubleUtils;
import com.fenvetor.watermarkdog.module.SplashActivity;
import com.fenvetor.watermarkdog.module.main.MainActivity;
import com.fenvetor.watermarkdog.util.LocalSpUtil;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** A user's steps through the app under Robolectric, shared by the screen tests. */
public final class AppRun {

    /**
     * A first start: Robolectric keeps static state from one test to the next, so point utilcode at this
     * test's application, forget what an earlier test stored (SPUtils keeps its preferences), and let the
     * picker take a tap again (it drops one within 600 ms of its last, while the clock restarts each test).
     */
    public static void freshStart() throws ReflectiveOperationException {
        // SPUtils takes its context from Utils, so init has to come before clear().
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance("watermarkdog").clear();
        Field lastClick = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // With the test clock starting at 0, the first tap is exactly 600 ms after this, so it is
        // not dropped.
        lastClick.set(null, -600L);
    }

    /**
     * A first start (freshStart) with the stand-in server on the app's port for each test, stopped after
     * it; a test may stop it earlier, or start a new one in its place, to see the app without it.
     */
    public static final class StandIn extends ExternalResource {
        public StandInServer server;

        @Override
        protected void before() throws Throwable {
            freshStart();
            // Public, so a test can stop it or put a new one in its place; after() stops whichever
            // is set last.
            server = new StandInServer(StandInServer.PORT);
        }

        @Override
        protected void after() {
            // Runs even when the test failed.
            server.stop();
        }
    }

    /** Runs the main looper, its clock going with real time, while requests run on io threads. */
    public static void waitFor(long millis) {
        // The looper clock moves 20 ms for each 20 ms slept, so delayed posts such as a splash
        // timer come due about on time (Ui.idleFor keeps the clock standing).
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static void waitUntil(String what, BooleanSupplier done) {
        // 250 rounds of at least 40 ms give the condition about 10 s before the AssertionError.
        for (int i = 0; i < 250; i++) {
            if (done.getAsBoolean()) return;
            waitFor(40);
        }
        throw new AssertionError(what);
    }

    /** Waits for the next activity started and checks that it is the given one. */
    public static Intent nextStarted(Class<? extends Activity> activity) {
        Intent[] next = new Intent[1];
        waitUntil(activity.getSimpleName() + " was not started",
                () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(activity.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    public static void assertNothingStarted() {
        // Gives late starts 300 ms to show up before checking that none came.
        waitFor(300);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Starts the app as a user who agreed to the privacy policy earlier, through the splash to MainActivity. */
    public static MainActivity startToMain() {
        // Set before the splash runs, so it goes straight to MainActivity rather than the privacy
        // screen.
        LocalSpUtil.savePrivacy(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(MainActivity.class)).setup().get();
        waitFor(300);
        return main;
    }

    /** The view showing just that text (in a dialog too). */
    public static View find(Activity activity, String text) {
        waitFor(300);
        ArrayList<View> found = new ArrayList<>();
        // This finds views that merely contain the text; the loop below keeps only an exact match.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        }
        throw new AssertionError(text + " is not shown");
    }

    public static void tap(Activity activity, String text) {
        find(activity, text).performClick();
    }

    public static String lastToast() {
        // Only for a toast with its own view holding android.R.id.message. It throws when there is
        // no toast or no such view; Ui.toast() checks for that first.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }
}
