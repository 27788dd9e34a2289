// Stand-in for UIWidget's StatusBarUtil (com.aries.ui.util).
package com.aries.ui.util;

import android.os.Build;

public class StatusBarUtil {

    /** Dark status bar icons exist from Android 6.0. */
    public static boolean isSupportStatusBarFontChange() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
