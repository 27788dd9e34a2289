// Stand-in for FastLib's ActivityDispatchEventControl (com.aries.library.fast.i): true consumes the event.
package com.aries.library.fast.i;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

public interface ActivityDispatchEventControl {
    boolean dispatchTouchEvent(Activity activity, MotionEvent ev);

    boolean dispatchKeyEvent(Activity activity, KeyEvent event);

    boolean dispatchKeyShortcutEvent(Activity activity, KeyEvent event);

    boolean dispatchTrackballEvent(Activity activity, MotionEvent ev);

    boolean dispatchGenericMotionEvent(Activity activity, MotionEvent event);

    boolean dispatchPopulateAccessibilityEvent(Activity activity, AccessibilityEvent event);
}
