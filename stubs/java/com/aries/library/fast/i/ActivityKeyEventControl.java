// Stand-in for FastLib's ActivityKeyEventControl (com.aries.library.fast.i): true consumes the key event.
package com.aries.library.fast.i;

import android.app.Activity;
import android.view.KeyEvent;

public interface ActivityKeyEventControl {
    boolean onKeyDown(Activity activity, int keyCode, KeyEvent event);

    boolean onKeyLongPress(Activity activity, int keyCode, KeyEvent event);

    boolean onKeyUp(Activity activity, int keyCode, KeyEvent event);

    boolean onKeyMultiple(Activity activity, int keyCode, int repeatCount, KeyEvent event);

    boolean onKeyShortcut(Activity activity, int keyCode, KeyEvent event);
}
