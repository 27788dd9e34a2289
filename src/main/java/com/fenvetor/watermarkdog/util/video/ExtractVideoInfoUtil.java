package com.fenvetor.watermarkdog.util.video;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * Reads a video file's size and length. Width and height are as the picture shows, so a video
 * recorded turned by 90 or 270 degrees has them swapped; a value the file lacks reads as 0.
 */
public class ExtractVideoInfoUtil {
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public ExtractVideoInfoUtil(String path) {
        // The retriever keeps the source open until release() is called.
        retriever.setDataSource(path);
    }

    private int number(int key) {
        String value = retriever.extractMetadata(key);
        // A value the file lacks gives 0; a value that is not a whole number throws.
        return value == null ? 0 : Integer.parseInt(value);
    }

    private boolean turned() {
        // Rotation 90 or 270 gives true, 0 or 180 false.
        return number(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION) % 180 != 0;
    }

    public int getVideoWidth() {
        return number(turned() ? MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT : MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
    }

    public int getVideoHeight() {
        return number(turned() ? MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH : MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
    }

    /** {width, height} */
    public int[] getVideoSize() {
        return new int[]{getVideoWidth(), getVideoHeight()};
    }

    /** Length in ms as the file gives it, or null. */
    public String getVideoLength() {
        return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    public void release() {
        try {
            retriever.release();
        } catch (IOException ignored) {
        }
    }
}
