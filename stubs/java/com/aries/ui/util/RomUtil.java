// Stand-in for UIWidget's RomUtil (com.aries.ui.util): Huawei's EMUI from its system property.
package com.aries.ui.util;

import android.text.TextUtils;

public class RomUtil {

    public static boolean isEMUI() {
        return !TextUtils.isEmpty(getEMUIVersion());
    }

    /** e.g. "EmotionUI_4.1"; empty on other ROMs. */
    public static String getEMUIVersion() {
        try {
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class)
                    .invoke(null, "ro.build.version.emui", "");
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }
}
