// Stands in for chuangyuan.ycj.videolibrary's DataSourceListener: supplies the player's data source factory.
package chuangyuan.ycj.videolibrary.listener;

import com.google.android.exoplayer2.upstream.DataSource;

public interface DataSourceListener {
    /** The factory the player reads the video through; null for the default one. */
    DataSource.Factory getDataSourceFactory();
}
