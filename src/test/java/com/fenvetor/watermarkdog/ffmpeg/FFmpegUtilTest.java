/*
 * Runs the app's FFmpegUtil commands through RxFFmpegInvoke on a test video that the machine's
 * ffmpeg makes in a fresh temporary directory for each test. The results are read back with
 * VideoProbe: streams gives each stream's codec and size, seconds gives the duration, and color
 * gives the first frame's colour at a point. run blocks until the subscriber reports an end,
 * idling the main looper so that callbacks posted there are delivered.
 */
package com.fenvetor.watermarkdog.ffmpeg;

import static com.fenvetor.watermarkdog.ffmpeg.VideoProbe.color;
import static com.fenvetor.watermarkdog.ffmpeg.VideoProbe.exec;
import static com.fenvetor.watermarkdog.ffmpeg.VideoProbe.seconds;
import static com.fenvetor.watermarkdog.ffmpeg.VideoProbe.streams;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.RectF;
import android.os.Looper;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** Each command runs through RxFFmpegInvoke on a 2 s 160x120 red video with a blue 40x30 box at (20,15) and a tone. */
@RunWith(RobolectricTestRunner.class)
public class FFmpegUtilTest {
    /**
     * A field initialiser, so each test instance JUnit creates gets its own directory.
     */
    private final File dir = Files.createTempDirectory("ffmpeg").toFile();
    private final String src = new File(dir, "src.mp4").getPath();
    private int progress;

    public FFmpegUtilTest() throws Exception {
        exec("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=red:size=160x120:rate=10,drawbox=x=20:y=15:w=40:h=30:color=blue:t=fill",
                "-f", "lavfi", "-i", "sine", "-t", "2", "-pix_fmt", "yuv420p", src);
    }

    /** Runs the command as the screens do and returns the output path once it has finished. */
    private String run(String[] cmd) throws InterruptedException {
        String[] result = new String[1];
        // The subscriber stores "finish", "cancel" or the error message, and run fails unless it
        // was "finish".
        RxFFmpegInvoke.getInstance().runCommandRxJava(cmd).subscribe(new RxFFmpegSubscriber() {
            @Override public void onFinish() { result[0] = "finish"; }
            @Override public void onProgress(int p, long time) { progress = p; }
            @Override public void onCancel() { result[0] = "cancel"; }
            @Override public void onError(String message) { result[0] = message; }
        });
        // Has no time limit; the loop idles the main looper every 10 ms until a result arrives.
        while (result[0] == null) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("finish", result[0]);
        // Each FFmpegUtil command is expected to end with its output path.
        return cmd[cmd.length - 1];
    }

    private String out(String name) {
        return new File(dir, name).getPath();
    }

    @Test
    public void soundSpeedAndGifCommands() throws Exception {
        assertEquals("h264,160,120 aac", streams(src));
        assertEquals("h264,160,120", streams(run(FFmpegUtil.extractVideo(src, out("mute.mp4")))));

        String fast = run(FFmpegUtil.videoSpeed(src, out("fast.mp4"), 2f));
        assertEquals("h264,160,120 aac", streams(fast));
        // At speed 2 the 2 s source should last about 1 s; the range 0.9 to 1.3 s leaves a margin
        // around it.
        assertTrue(seconds(fast) > 0.9f && seconds(fast) < 1.3f);

        String gif = run(FFmpegUtil.generateGif(src, 0.5f, 1f, 80, 60, out("test.gif")));
        assertEquals("gif,80,60", streams(gif));
        assertEquals(1f, seconds(gif), 0.15f);
        assertTrue(progress > 50); // of the GIF's 1 s, not the source's 2 s
    }

    @Test
    public void pictureCommandsMoveCropAndPaintOver() throws Exception {
        // The box covers x 20 to 59 and y 15 to 44. So (40,30) is blue, and its mirror across the
        // 160-pixel width, 160 - 1 - 40 = 119, is red.
        assertEquals("BR", "" + color(src, 40, 30) + color(src, 119, 30));
        assertEquals('B', color(run(FFmpegUtil.videoHorizontalFlip(src, out("h.mp4"))), 119, 30));
        // A vertical flip moves (40,30) to (40,89), since 120 - 1 - 30 = 89. Upside down moves it
        // to (119,89).
        assertEquals('B', color(run(FFmpegUtil.videoVerticalFlip(src, out("v.mp4"))), 40, 89));
        assertEquals('B', color(run(FFmpegUtil.upsideVideo(src, out("u.mp4"))), 119, 89));

        String small = run(FFmpegUtil.compressVideo(src, out("c.mp4"), 80, 60));
        assertEquals("h264,80,60 aac", streams(small));
        assertEquals('B', color(small, 20, 15));

        String turned = run(FFmpegUtil.rotateVideo(src, out("r.mp4"), 90));
        assertEquals("h264,120,160 aac", streams(turned));
        // A clockwise quarter turn maps (x, y) to (119 - y, x), so (40,30) lands at (89,40) in the
        // 120 by 160 frame.
        assertEquals('B', color(turned, 89, 40));

        String crop = run(FFmpegUtil.resizeVideo(src, out("crop.mp4"), new RectF(20, 15, 61, 45)));
        // The rectangle from (20,15) to (61,45) yields a 40 by 30 output, the box's size, so the
        // whole crop is blue.
        assertEquals("h264,40,30 aac", streams(crop));
        assertEquals('B', color(crop, 20, 15));

        // one rectangle over the box reaching the frame's corner, one in the opposite corner
        String clean = run(FFmpegUtil.removeWaterMark(src, out("clean.mp4"),
                Arrays.asList(new RectF(0, 0, 64, 49), new RectF(120, 90, 160, 120))));
        assertEquals("h264,160,120 aac", streams(clean));
        assertEquals("RRR", "" + color(clean, 40, 30) + color(clean, 25, 20) + color(clean, 150, 110));
        // the same area dragged from its lower right corner is painted over just the same
        String reversed = run(FFmpegUtil.removeWaterMark(src, out("reversed.mp4"), Arrays.asList(new RectF(64, 49, 0, 0))));
        assertEquals("RR", "" + color(reversed, 40, 30) + color(reversed, 25, 20));
    }
}
