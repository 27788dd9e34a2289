// Stand-in for FastLib's FastUtil (com.aries.library.fast.util): the activity and drawable helpers the app calls.
package com.aries.library.fast.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

public class FastUtil {

    public static void startActivity(Context context, Class<?> activity) {
        context.startActivity(new Intent(context, activity));
    }

    public static void startActivity(Context context, Class<?> activity, Bundle bundle) {
        context.startActivity(new Intent(context, activity).putExtras(bundle));
    }

    /** Opens the launcher screen of the app with that package name, if it is installed. */
    public static void startApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) context.startActivity(intent);
    }

    /** Tints the drawable itself and returns it. */
    public static Drawable getTintDrawable(Drawable drawable, int color) {
        drawable.setTint(color);
        return drawable;
    }

    public static View getRootView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }
}
