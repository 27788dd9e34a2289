// Stands in for UMeng share's ShareBoardConfig: the look of the share board (which the stand-in never opens).
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    int backgroundColor, titleTextColor;
    boolean indicatorVisible = true;

    public void setShareboardBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setTitleTextColor(int color) {
        titleTextColor = color;
    }

    public void setIndicatorVisibility(boolean visible) {
        indicatorVisible = visible;
    }
}
