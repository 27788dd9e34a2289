// Stands in for chuangyuan.ycj.videolibrary's ExoDefaultTimeBar: exoplayer-ui's DefaultTimeBar under the library's name.
package chuangyuan.ycj.videolibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public class ExoDefaultTimeBar extends DefaultTimeBar {
    public ExoDefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
