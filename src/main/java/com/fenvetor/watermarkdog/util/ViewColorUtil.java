/*
 * Recolours a view tree toward black or white by an alpha value, tinting TextView text and
 * compound icons and ImageView images, and recursing through ViewGroups so every descendant is
 * visited.
 */
package com.fenvetor.watermarkdog.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aries.library.fast.util.FastUtil;

public class ViewColorUtil {

    private static volatile ViewColorUtil instance;

    private ViewColorUtil() {
    }

    /**
     * Double-checked locking; the volatile field makes the instance fully visible to other threads
     * once it is set.
     */
    public static ViewColorUtil getInstance() {
        if (instance == null) {
            synchronized (ViewColorUtil.class) {
                if (instance == null) {
                    instance = new ViewColorUtil();
                }
            }
        }
        return instance;
    }

    public void changeColor(View view, int alpha, boolean isSys, boolean trueColor) {
        if (view == null) return;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            Drawable[] drawables = textView.getCompoundDrawables();
            for (int i = 0; i < drawables.length; i++) {
                if (drawables[i] == null) continue;
                // isSys picks black at alpha, otherwise white at 255 - alpha; e.g. alpha 200 gives
                // argb(200,0,0,0) or argb(55,255,255,255). mutate() keeps the tint from reaching
                // other users of the same drawable resource.
                FastUtil.getTintDrawable(drawables[i].mutate(), Color.argb(isSys ? alpha : 255 - alpha, isSys ? 0 : 255, isSys ? 0 : 255, isSys ? 0 : 255));
            }
            if (!trueColor) {
                // Here alpha is used as given even for white, so alpha 200 with isSys false gives
                // argb(200,255,255,255), the opposite opacity to the icons.
                textView.setTextColor(Color.argb(alpha, isSys ? 0 : 255, isSys ? 0 : 255, isSys ? 0 : 255));
            } else {
                textView.setTextColor(Color.argb(isSys ? alpha : 255 - alpha, isSys ? 0 : 255, isSys ? 0 : 255, isSys ? 0 : 255));
            }

        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            // An image view with no image has nothing to tint.
            FastUtil.getTintDrawable(((ImageView) view).getDrawable().mutate(), Color.argb(isSys ? alpha : 255 - alpha, isSys ? 0 : 255, isSys ? 0 : 255, isSys ? 0 : 255));
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                changeColor(viewGroup.getChildAt(i), alpha, isSys, trueColor);
            }
        }
    }

}
