// Stand-in for FastLib's SizeUtil (com.aries.library.fast.util).
package com.aries.library.fast.util;

import android.content.res.Resources;

public class SizeUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
