// Stands in for chuangyuan.ycj.videolibrary's ExoUserPlayer: one video played by ExoPlayer 2.14.2's
// SimpleExoPlayer in a VideoPlayerView, with the screens' lifecycle calls and listener callbacks.
package chuangyuan.ycj.videolibrary.video;

import android.content.res.Configuration;

import chuangyuan.ycj.videolibrary.listener.DataSourceListener;
import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.util.ArrayList;
import java.util.List;

public class ExoUserPlayer {
    private final VideoPlayerView view;
    private final String uri;
    private final DataSourceListener dataSource;
    private final List<VideoInfoListener> listeners = new ArrayList<>();
    private SimpleExoPlayer player;
    private boolean started;
    private boolean playOnResume;

    ExoUserPlayer(VideoPlayerView view, String uri, DataSourceListener dataSource) {
        this.view = view;
        this.uri = uri;
        this.dataSource = dataSource;
    }

    /** Builds the player and starts playing the video. */
    public ExoUserPlayer startPlayer() {
        DataSource.Factory factory = dataSource == null ? null : dataSource.getDataSourceFactory();
        if (factory == null) factory = new DefaultDataSourceFactory(view.getContext());
        player = new SimpleExoPlayer.Builder(view.getContext()).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                for (VideoInfoListener l : new ArrayList<>(listeners)) {
                    if (state == Player.STATE_READY && !started) l.onPlayStart(player.getDuration());
                    if (state == Player.STATE_ENDED) l.onPlayEnd();
                }
                if (state == Player.STATE_READY) started = true;
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                for (VideoInfoListener l : new ArrayList<>(listeners)) l.isPlaying(playWhenReady);
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                for (VideoInfoListener l : new ArrayList<>(listeners)) l.onLoadingChanged();
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                for (VideoInfoListener l : new ArrayList<>(listeners)) l.onPlayerError(error);
            }
        });
        player.setMediaSource(new ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(uri)));
        view.setPlayer(player);
        player.setPlayWhenReady(true);
        player.prepare();
        return this;
    }

    /** Null before startPlayer and after releasePlayers. */
    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public void addVideoInfoListener(VideoInfoListener listener) {
        listeners.add(listener);
    }

    public void hideControllerView() {
        view.hideController();
    }

    public void setStartOrPause(boolean start) {
        if (player != null) player.setPlayWhenReady(start);
    }

    public void seekTo(long positionMs) {
        if (player != null) player.seekTo(positionMs);
    }

    /** Pauses; onResume plays on if it was playing. */
    public void onPause() {
        if (player == null) return;
        playOnResume = player.getPlayWhenReady();
        player.setPlayWhenReady(false);
    }

    public void onResume() {
        if (player != null && playOnResume) player.setPlayWhenReady(true);
    }

    /** Already paused by onPause; the player is kept for a return to the screen. */
    public void onStop() {
    }

    /** Drops the listeners and detaches the player from the view. */
    public void onDestroy() {
        listeners.clear();
        view.setPlayer(null);
    }

    public void releasePlayers() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** There is no full-screen mode to leave, so back is never used up here: true lets it through. */
    public boolean onBackPressed() {
        return true;
    }

    /** No full-screen mode to switch on rotation; the view lays itself out again. */
    public void onConfigurationChanged(Configuration newConfig) {
    }
}
