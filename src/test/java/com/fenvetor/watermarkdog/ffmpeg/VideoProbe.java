package com.fenvetor.watermarkdog.ffmpeg;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** The machine's ffmpeg and ffprobe, for making test videos and reading what a command made. */
public final class VideoProbe {
    private VideoProbe() {
    }

    /** Runs the program and returns its output; it must succeed. */
    public static String exec(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // ISO-8859-1 maps each byte to one char, so getBytes() gets raw video bytes back
        // unchanged. All output is read before waitFor, so a full pipe cannot stall the process.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
        assertEquals(Arrays.toString(cmd), 0, p.waitFor());
        return out;
    }

    /** ffprobe's codec,width,height of each stream. */
    public static String streams(String file) throws Exception {
        return exec("ffprobe", "-v", "error", "-show_entries", "stream=codec_name,width,height", "-of", "csv=p=0", file).trim().replace('\n', ' ');
    }

    public static float seconds(String file) throws Exception {
        return Float.parseFloat(exec("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", file).trim());
    }

    /** The first frame's colour around (x, y): 'B' blue, 'G' green, 'R' red, '?' else. */
    public static char color(String file, int x, int y) throws Exception {
        // A 4x4 patch averaged to one pixel. (x, y) must be at least 2 inside each edge, or the
        // crop fails and exec's assertion trips.
        byte[] rgb = exec("ffmpeg", "-v", "error", "-i", file, "-vf", "crop=4:4:" + (x - 2) + ":" + (y - 2) + ",scale=1:1",
                "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").getBytes(StandardCharsets.ISO_8859_1);
        int r = rgb[0] & 0xff, g = rgb[1] & 0xff, b = rgb[2] & 0xff;
        // Green is tested before blue; a pixel that matches neither is '?'.
        return r > 150 && g < 100 && b < 100 ? 'R' : g > 100 && r < 100 && b < 100 ? 'G' : b > 150 && r < 100 ? 'B' : '?';
    }
}
