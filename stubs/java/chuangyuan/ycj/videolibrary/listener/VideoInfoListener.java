// Stands in for chuangyuan.ycj.videolibrary's VideoInfoListener: playback events of an ExoUserPlayer.
package chuangyuan.ycj.videolibrary.listener;

import com.google.android.exoplayer2.ExoPlaybackException;

public interface VideoInfoListener {
    /** The video is ready for the first time; duration in ms. */
    void onPlayStart(long duration);

    /** Play-when-ready changed. */
    void isPlaying(boolean playWhenReady);

    void onPlayEnd();

    void onLoadingChanged();

    void onPlayerError(ExoPlaybackException exoPlaybackException);
}
