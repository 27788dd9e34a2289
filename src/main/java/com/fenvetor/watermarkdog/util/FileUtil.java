package com.fenvetor.watermarkdog.util;

import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtil {

    /**
     * The file path behind a file:// or content:// uri (a content uri without a path is copied
     * into the cache by UriUtils); null when the uri cannot be read.
     */
    public static String uri2path(Uri uri) {
        File file = UriUtils.uri2File(uri);
        return file == null ? null : file.getAbsolutePath();
    }
}
