package com.fenvetor.watermarkdog.util;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Scans one saved file into the media store, so the gallery shows it.
 */
public class SingleMediaScanner {

    public SingleMediaScanner(Context context, String path) {
        // A null MIME type lets the scanner go by the file extension; the null callback means no
        // notice when the scan ends.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
