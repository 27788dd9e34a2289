// Stand-in for UIWidget's KeyboardHelper (com.aries.ui.helper.navigation): hides the soft keyboard when a touch
// lands outside the focused EditText.
package com.aries.ui.helper.navigation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardHelper {

    public interface OnKeyboardVisibilityChangedListener {
        boolean onKeyboardVisibilityChanged(Activity activity, boolean isOpen, int heightDiff, int navigationHeight);
    }

    public static void handleAutoCloseKeyboard(boolean enable, View focus, MotionEvent ev, Activity activity) {
        if (!enable || !(focus instanceof EditText) || ev.getAction() != MotionEvent.ACTION_DOWN) return;
        Rect rect = new Rect();
        focus.getGlobalVisibleRect(rect);
        if (rect.contains((int) ev.getRawX(), (int) ev.getRawY())) return;
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        focus.clearFocus();
    }
}
