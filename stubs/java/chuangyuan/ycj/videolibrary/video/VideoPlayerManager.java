// Stands in for chuangyuan.ycj.videolibrary's VideoPlayerManager: builds ExoUserPlayers and keeps the
// latest one so it can be released.
package chuangyuan.ycj.videolibrary.video;

import chuangyuan.ycj.videolibrary.listener.DataSourceListener;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

public class VideoPlayerManager {
    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();
    private ExoUserPlayer current;
    private boolean click = true;

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    /** Whether a tap on the next players' views brings up their controller. */
    public void setClick(boolean click) {
        this.click = click;
    }

    public void releaseVideoPlayer() {
        if (current != null) {
            current.releasePlayers();
            current = null;
        }
    }

    public static class Builder {
        private final VideoPlayerView view;
        private String uri;
        private DataSourceListener dataSource;

        /** type: only the plain player (0) the screens use is rebuilt. */
        public Builder(int type, VideoPlayerView view) {
            this.view = view;
        }

        /** A file path or a URL. */
        public Builder setPlayUri(String uri) {
            this.uri = uri;
            return this;
        }

        public Builder setDataSource(DataSourceListener dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public ExoUserPlayer create() {
            view.setUseController(INSTANCE.click);
            return INSTANCE.current = new ExoUserPlayer(view, uri, dataSource);
        }
    }
}
