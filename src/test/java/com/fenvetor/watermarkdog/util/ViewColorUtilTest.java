/*
 * Checks that ViewColorUtil.changeColor, run on a layout whose first child is an ImageView with no
 * drawable, still reaches the TextView after it and gives it black text at alpha 200.
 */
package com.fenvetor.watermarkdog.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewColorUtilTest {

    @Test
    public void recolouringALayoutPassesOverAnImageViewWithoutAnImage() {
        Application app = RuntimeEnvironment.getApplication();
        LinearLayout bar = new LinearLayout(app);
        bar.addView(new ImageView(app));
        TextView title = new TextView(app);
        bar.addView(title);
        // Getting past this call without an exception, together with the title colour checked
        // below, shows that the empty ImageView did not end the pass over the children.
        ViewColorUtil.getInstance().changeColor(bar, 200, true, true);
        assertEquals(Color.argb(200, 0, 0, 0), title.getCurrentTextColor());
    }
}
