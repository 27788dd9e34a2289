package com.fenvetor.watermarkdog.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting helpers.
 */
public class DateUtil {

    /**
     * Formats a time in milliseconds since the epoch with the given pattern, e.g. "yyyy-MM-dd".
     */
    public static String convertMillisToFormat(long millis, String pattern) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe. It uses
        // the default time zone, so 0 with "yyyy-MM-dd" gives "1970-01-01" in UTC.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
