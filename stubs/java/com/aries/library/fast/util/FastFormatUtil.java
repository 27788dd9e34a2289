// Stand-in for FastLib's FastFormatUtil (com.aries.library.fast.util): byte counts for display.
package com.aries.library.fast.util;

import java.util.Locale;

public class FastFormatUtil {

    /** e.g. 512 gives "512.00B", 1536 gives "1.50KB". */
    public static String formatDataSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}
