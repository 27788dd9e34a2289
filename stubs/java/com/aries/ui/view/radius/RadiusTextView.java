// Stand-in for UIWidget's RadiusTextView (com.aries.ui.view.radius): a plain TextView for layouts; the app sets no
// radius attributes.
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RadiusTextView extends TextView {
    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
