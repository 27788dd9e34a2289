/*
 * Implements the player library's data source listener by holding a Context and returning null
 * from getDataSourceFactory.
 */
package com.fenvetor.watermarkdog.datasource;

import android.content.Context;

import chuangyuan.ycj.videolibrary.listener.DataSourceListener;

import com.google.android.exoplayer2.upstream.DataSource;

public class VideoLoopingDataSource implements DataSourceListener {

    private Context context;

    public VideoLoopingDataSource(Context context) {
        this.context = context;
    }

    @Override
    public DataSource.Factory getDataSourceFactory() {
        // Returns null instead of a factory, so callers get no data source factory from this
        // class.
        return null;
    }
}
