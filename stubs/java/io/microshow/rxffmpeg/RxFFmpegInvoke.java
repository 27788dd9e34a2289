// Stands in for RxFFmpeg's RxFFmpegInvoke (io.microshow.rxffmpeg): runs the machine's ffmpeg program
// with the command array, progress read from ffmpeg's own status output, exit() cancels the run.
package io.microshow.rxffmpeg;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.CancellationException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+\\.\\d+)");

    private volatile Process process;
    private volatile boolean exited;

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /**
     * Runs the command (first element "ffmpeg") off the main thread; each item is {progress in
     * percent, position reached in the output in ms}, delivered on the main thread.
     */
    public Flowable<long[]> runCommandRxJava(String[] command) {
        // Items are long[] pairs here, where RxFFmpeg's own Flowable emits RxFFmpegProgress
        // objects.
        return Flowable.<long[]>create(emitter -> {
            exited = false;
            Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
            process = p;
            emitter.setCancellable(p::destroy);
            p.getOutputStream().close();
            int dash = Arrays.asList(command).indexOf("-t");
            long total = dash < 0 ? 0 : (long) (Float.parseFloat(command[dash + 1]) * 1000);
            StringBuilder line = new StringBuilder();
            String last = "";
            Reader in = new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8);
            try {
                for (int c = in.read(); c != -1; c = in.read()) {
                    if (c != '\r' && c != '\n') {
                        line.append((char) c);
                        continue;
                    }
                    Matcher m = DURATION.matcher(line);
                    if (total == 0 && m.find()) total = millis(m);
                    m = TIME.matcher(line);
                    if (total > 0 && m.find()) {
                        long time = millis(m);
                        emitter.onNext(new long[]{Math.min(100, time * 100 / total), time});
                    }
                    if (line.length() > 0) last = line.toString();
                    line.setLength(0);
                }
            } catch (IOException closedByDestroy) {
                // exit() or the subscriber's cancel destroyed the process; its exit code tells the rest
            }
            process = null;
            int code;
            try {
                code = p.waitFor();
            } catch (InterruptedException disposed) {
                return; // the subscriber went away; nobody is left to tell
            }
            if (exited) emitter.tryOnError(new CancellationException());
            else if (code == 0) emitter.onComplete();
            else emitter.tryOnError(new Exception(last));
        }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static long millis(Matcher m) {
        return (long) ((Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60
                + Double.parseDouble(m.group(3))) * 1000);
    }

    /** Stops the running command; its subscriber gets onCancel. */
    public void exit() {
        Process p = process;
        if (p != null) {
            exited = true;
            p.destroy();
        }
    }

    /** Callers only clear it: every result here goes through runCommandRxJava, so none is kept. */
    public void setFFmpegListener(Object listener) {
    }
}
