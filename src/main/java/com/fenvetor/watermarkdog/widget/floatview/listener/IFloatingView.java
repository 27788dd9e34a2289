/*
 * Interface whose five command methods, two of them taking a text or an icon id, each return a
 * FloatingManage, while one more method returns a FloatView.
 */
package com.fenvetor.watermarkdog.widget.floatview.listener;

import com.fenvetor.watermarkdog.widget.floatview.FloatView;
import com.fenvetor.watermarkdog.widget.floatview.FloatingManage;

public interface IFloatingView {

    FloatingManage add();

    FloatingManage remove();

    FloatingManage visibility();

    FloatingManage toast(String text);

    FloatingManage icon(int icon);

    FloatView getView();
}
