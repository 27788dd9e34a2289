/*
 * Runs on its own thread: it opens the video with MediaMetadataRetriever, computes one fixed step
 * between sample times, and for each time grabs a frame, scales it, writes it to disk and posts
 * the result to the handler. The caller receives the messages on the handler's thread. stopExtract
 * sets a volatile flag that both ends the loop and holds back the message for a frame already in
 * progress.
 */
package com.fenvetor.watermarkdog.util.video;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;

import com.fenvetor.watermarkdog.entity.VideoEditInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes thumbnailsCount frames at even steps from startPosition to endPosition (ms), saves each as
 * a JPEG extractH px high (extractW wide, or keeping the aspect when 0) into outDir, and sends each
 * to the handler as a what 0 message holding a VideoEditInfo.
 */
public class ExtractFrameWorkThread extends Thread {
    private final int extractW, extractH, thumbnailsCount;
    private final Handler handler;
    private final String videoPath, outDir;
    private final long startPosition, endPosition;
    private volatile boolean stop;

    public ExtractFrameWorkThread(int extractW, int extractH, Handler handler, String videoPath, String outDir,
                                  long startPosition, long endPosition, int thumbnailsCount) {
        this.extractW = extractW;
        this.extractH = extractH;
        this.handler = handler;
        this.videoPath = videoPath;
        this.outDir = outDir;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.thumbnailsCount = thumbnailsCount;
    }

    @Override
    public void run() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videoPath);
        // Integer step in ms; for example, 0 to 10000 with 10 thumbnails gives 1000, so samples
        // fall at 0, 1000, ... 9000. thumbnailsCount must be above 0, or this divides by zero.
        long step = (endPosition - startPosition) / thumbnailsCount;
        // A shared time prefix keeps this run's files apart from earlier runs in the same folder.
        String name = System.currentTimeMillis() + "_";
        for (int i = 0; i < thumbnailsCount && !stop; i++) {
            long time = startPosition + i * step;
            // getFrameAtTime takes microseconds; OPTION_CLOSEST_SYNC picks the nearest key frame,
            // so the image may come from near, not exactly at, time.
            Bitmap frame = retriever.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            // A time with no frame is skipped, so fewer than thumbnailsCount messages can arrive.
            if (frame == null) continue;
            // Keeps the frame's aspect; for example, a 1920x1080 frame with extractH 90 gives
            // 1920*90/1080 = 160, and never less than 1.
            int width = extractW > 0 ? extractW : Math.max(1, frame.getWidth() * extractH / frame.getHeight());
            Bitmap thumb = Bitmap.createScaledBitmap(frame, width, extractH, true);
            File file = new File(outDir, name + time + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } catch (IOException e) {
                // A failed write skips this frame without sending a message.
                continue;
            }
            VideoEditInfo info = new VideoEditInfo();
            info.path = file.getAbsolutePath();
            info.time = time;
            // Checked again so that no message goes out after stopExtract.
            if (!stop) handler.sendMessage(handler.obtainMessage(0, info));
        }
        try {
            retriever.release();
        } catch (IOException ignored) {
        }
    }

    /** Ends the extraction; no more frames are sent. */
    public void stopExtract() {
        stop = true;
    }
}
