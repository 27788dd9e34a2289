package com.fenvetor.watermarkdog.ffmpeg;

import android.graphics.RectF;

import java.util.List;

/**
 * Builds the ffmpeg command arrays the video tools hand to RxFFmpegInvoke. Sizes and rectangles
 * are in video pixels; a null command means there is nothing that can be built.
 */
public class FFmpegUtil {

    /** Re-encodes the picture through the filter, keeping the sound as it is. */
    private static String[] filter(String srcFile, String targetFile, String filter) {
        // -y overwrites the target without asking, which a fixed output path needs; -c:a copy
        // keeps the sound as it is.
        return new String[]{"ffmpeg", "-y", "-i", srcFile, "-vf", filter, "-c:a", "copy", targetFile};
    }

    /** Copies the picture without the sound. */
    public static String[] extractVideo(String srcFile, String targetFile) {
        // -c:v copy skips re-encoding, so the picture stays unchanged; -an drops the sound.
        return new String[]{"ffmpeg", "-y", "-i", srcFile, "-c:v", "copy", "-an", targetFile};
    }

    public static String[] videoHorizontalFlip(String srcFile, String targetFile) {
        return filter(srcFile, targetFile, "hflip");
    }

    public static String[] videoVerticalFlip(String srcFile, String targetFile) {
        return filter(srcFile, targetFile, "vflip");
    }

    /** Scales to width x height (both even, as the caller makes them). */
    public static String[] compressVideo(String srcFile, String targetFile, int width, int height) {
        return filter(srcFile, targetFile, "scale=" + width + ":" + height);
    }

    /** Turns the picture upside down (a half turn). */
    public static String[] upsideVideo(String srcFile, String targetFile) {
        return filter(srcFile, targetFile, "hflip,vflip");
    }

    /** Rotates by a multiple of 90 degrees, positive clockwise; a full turn builds nothing. */
    public static String[] rotateVideo(String srcFile, String targetFile, int degrees) {
        // Index 0 is a full turn, so it holds null and builds nothing.
        String[] filters = {null, "transpose=1", "hflip,vflip", "transpose=2"};
        // Folds any multiple of 90 into 0 to 3: -90 gives (-1 % 4 + 4) % 4 = 3, transpose=2; 450
        // gives 1, transpose=1. Other values are cut down, so 100 acts like 90.
        String filter = filters[((degrees / 90) % 4 + 4) % 4];
        return filter == null ? null : filter(srcFile, targetFile, filter);
    }

    /** Plays picture and sound at speed times the original rate; a speed of 0 or less builds nothing. */
    public static String[] videoSpeed(String srcFile, String targetFile, float speed) {
        if (speed <= 0) return null;
        // setpts=PTS/2 halves the timestamps for double speed, and atempo=2 keeps the sound in
        // step.
        return new String[]{"ffmpeg", "-y", "-i", srcFile, "-vf", "setpts=PTS/" + speed, "-af", "atempo=" + speed, targetFile};
    }

    /** Crops to the rectangle (ffmpeg evens out an odd size for the encoder). */
    public static String[] resizeVideo(String srcFile, String targetFile, RectF rect) {
        // The casts cut off fractions: a width of 100.7 becomes 100.
        return filter(srcFile, targetFile, "crop=" + (int) rect.width() + ":" + (int) rect.height() + ":" + (int) rect.left + ":" + (int) rect.top);
    }

    /**
     * Paints each rectangle over from the pixels around it (delogo). delogo needs a pixel of
     * picture around the area, so the frame gets a 2 px border copied from its edges first and
     * loses it after; that lets a rectangle reach the frame's edge. A rectangle dragged from its
     * lower right corner comes corner-reversed and is sorted in place first.
     */
    public static String[] removeWaterMark(String srcFile, String targetFile, List<RectF> rects) {
        // Padding grows 1920x1080 to 1924x1084 with the picture at (2,2); the border is filled
        // from the edge pixels.
        StringBuilder filter = new StringBuilder("pad=iw+4:ih+4:2:2,fillborders=left=2:right=2:top=2:bottom=2:mode=smear");
        for (RectF rect : rects) {
            // sort() changes the caller's rectangles in place.
            rect.sort();
            // The +2 shifts into the padded frame, so a rectangle at x=0 becomes x=2.
            filter.append(",delogo=x=").append((int) rect.left + 2)
                    .append(":y=").append((int) rect.top + 2)
                    .append(":w=").append((int) rect.width())
                    .append(":h=").append((int) rect.height());
        }
        // Removes the 2 px border again, so the output keeps the source size.
        return filter(srcFile, targetFile, filter.append(",crop=iw-4:ih-4:2:2").toString());
    }

    /** A GIF of duration seconds from start seconds, scaled to width x height. */
    public static String[] generateGif(String srcFile, float start, float duration, int width, int height, String targetFile) {
        // -ss before -i seeks in the input; start 1.5 and duration 3 take seconds 1.5 to 4.5.
        return new String[]{"ffmpeg", "-y", "-ss", String.valueOf(start), "-t", String.valueOf(duration), "-i", srcFile,
                "-vf", "scale=" + width + ":" + height, targetFile};
    }
}
