package com.fenvetor.watermarkdog.util.video;

import android.content.Context;

import java.io.File;

public class VideoUtil {

    /** Folder in the app's cache for the thumbnails of the video being edited (made if missing). */
    public static String getSaveEditThumbnailDir(Context context) {
        File dir = new File(context.getCacheDir(), "edit_thumbnail");
        // mkdirs does nothing when the folder already exists.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
