/*
 * Receives start, end and chosen-span times reported while a cut-range handle is dragged.
 */
package com.fenvetor.watermarkdog.widget.videocutprogressview;

public interface VideoCutProgressChangeListener {
    void getStartTime(float startTime);

    void getEndTime(float endTime);

    void getChooseTime(float chooseTime);
}
