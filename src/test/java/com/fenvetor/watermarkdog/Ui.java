package com.fenvetor.watermarkdog;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** What the screen tests share: waiting for requests that answer on io threads, started screens, toasts. */
public final class Ui {
    private Ui() {
    }

    /** Runs the main looper until the condition holds (requests run on io threads). */
    public static void until(BooleanSupplier condition) {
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

    /** The last screen the app started, which must be the given one. */
    public static Intent started(Class<? extends Activity> activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(activity.getName())) {
            throw new AssertionError(activity.getSimpleName() + " was not started: " + intent);
        }
        return intent;
    }

    /** Text of the last toast; ToastUtils puts it in a TextView of its own toast view. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The users the stand-in server keeps, by open id. */
    public static Map<String, JsonObject> users(StandInServer server) throws Exception {
        return field(server, "users");
    }

    /** A private field's value, such as what the stand-in server keeps. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }
}
