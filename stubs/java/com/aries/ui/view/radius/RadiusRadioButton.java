// Stand-in for UIWidget's RadiusRadioButton (com.aries.ui.view.radius): a plain RadioButton for layouts; the app sets no
// radius attributes.
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class RadiusRadioButton extends RadioButton {
    public RadiusRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
