// Stands in for chuangyuan.ycj.videolibrary's VideoPlayerView: exoplayer-ui's PlayerView (picture and
// controller) under the library's name.
package chuangyuan.ycj.videolibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.PlayerView;

public class VideoPlayerView extends PlayerView {
    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** PlayerView's controller has no back button, so there is none to show or hide. */
    public void setShowBack(boolean showBack) {
    }

    /** There is no full-screen mode here, so no full-screen placeholder view either. */
    public void showFullscreenTempView(int visibility) {
    }
}
