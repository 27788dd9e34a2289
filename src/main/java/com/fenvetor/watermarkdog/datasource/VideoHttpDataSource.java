/*
 * Supplies the player library with an HTTP data source factory that uses the app's package name as
 * user agent, the default connect and read timeouts, and allows redirects between HTTP and HTTPS.
 */
package com.fenvetor.watermarkdog.datasource;

import chuangyuan.ycj.videolibrary.listener.DataSourceListener;

import com.blankj.utilcode.util.AppUtils;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

public class VideoHttpDataSource implements DataSourceListener {


    @Override
    public DataSource.Factory getDataSourceFactory() {
        // Each call builds a new factory, and the null argument means no transfer listener is
        // attached.
        return new DefaultHttpDataSourceFactory(AppUtils.getAppPackageName(), null,
                DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
                DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS,
                true);
    }
}
