package com.fenvetor.watermarkdog;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** What the screen tests share, the looper's clock standing: waiting for requests that answer on io threads, started screens, texts, toasts. */
public final class Ui {
    private Ui() {
    }

    /** Runs the main looper until the condition holds (requests run on io threads). */
    public static void until(BooleanSupplier condition) {
        // 200 rounds of at least 50 ms, about 10 s. The looper is idled before each check, so
        // answers posted back to it are seen.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("condition not reached");
    }

    /** Runs the main looper, its clock standing, for the given real time. */
    public static void idleFor(long millis) {
        // With the clock standing, only work already due runs; delayed posts never come due here.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper until the given screen is started, passing over screens started before it. */
    public static Intent waitStarted(Class<? extends Activity> activity) {
        Intent[] found = new Intent[1];
        until(() -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents of other screens are consumed and dropped while waiting.
            if (intent != null && intent.getComponent().getClassName().equals(activity.getName())) found[0] = intent;
            return found[0] != null;
        });
        return found[0];
    }

    /** Texts of the shown text views below the view, in order (dialogs drawn into a window included). */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view's whole subtree is left out.
        if (!view.isShown()) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    /** The last screen the app started, which must be the given one. */
    public static Intent started(Class<? extends Activity> activity) {
        // Runs only what is due now and does not wait for io threads.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(activity.getName())) {
            throw new AssertionError(activity.getSimpleName() + " was not started: " + intent);
        }
        return intent;
    }

    /** The text of the view with that id below the root, once the main looper has run. */
    public static String text(View root, int id) {
        // Always true, so this idles the looper once.
        until(() -> true);
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Text of the last toast; ToastUtils puts it in a TextView of its own toast view. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        // Platform toasts without a custom view are read as plain text, which is null when no
        // toast was shown.
        if (ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null) return ShadowToast.getTextOfLatestToast();
        return AppRun.lastToast();
    }

    /** The users the stand-in server keeps, by open id. */
    public static Map<String, JsonObject> users(StandInServer server) throws Exception {
        return field(server, "users");
    }

    /** A private field's value, such as what the stand-in server keeps. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
        // Only fields declared on the owner's own class, not inherited ones; a wrong T fails where
        // the value is used.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }
}
