// Stand-in for UIWidget's RadiusEditText (com.aries.ui.view.radius): a plain EditText for layouts; the app sets no
// radius attributes.
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class RadiusEditText extends EditText {
    public RadiusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
