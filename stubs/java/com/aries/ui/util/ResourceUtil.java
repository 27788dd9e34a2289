// Stand-in for UIWidget's ResourceUtil (com.aries.ui.util): BaseHelper only builds one; no member is called.
package com.aries.ui.util;

import android.content.Context;

public class ResourceUtil {
    public ResourceUtil(Context context) {
    }
}
