package com.fenvetor.watermarkdog.entity;

/**
 * One thumbnail taken from a video while editing; the public fields are set and read directly.
 */
public class VideoEditInfo {
    /**
     * Path of the thumbnail image on disk.
     */
    public String path;
    /**
     * Position of the frame in the video, in milliseconds.
     */
    public long time;
}
