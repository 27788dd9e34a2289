// Stand-in for FastLib's FastFileUtil (com.aries.library.fast.util): the app's cache folder and the APK installer.
package com.aries.library.fast.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.aries.library.fast.FastManager;

import java.io.File;

public class FastFileUtil {

    public static String getCacheDir() {
        return FastManager.getInstance().getApplication().getExternalCacheDir().getAbsolutePath();
    }

    /** Hands the APK to the system installer. */
    public static void installApk(File apk) {
        Context context = FastManager.getInstance().getApplication();
        context.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }
}
