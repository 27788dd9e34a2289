/*
 * Runs each home video tool end to end. exec runs ffmpeg on the host to make the input video, and
 * streams, color and seconds inspect each output. Work that finishes off the main thread is
 * awaited by polling: each round sleeps 10 ms, then advances the main looper by 50 ms, up to a
 * fixed number of rounds. setUp saves accepted privacy and a user and grants media permissions
 * before each test. A test calls video() before open(), which runs from SplashActivity to the tool
 * screen. failsWithoutTheVideo deletes the input, so it must follow every successful run.
 */
package com.fenvetor.watermarkdog.module.home;

import static com.fenvetor.watermarkdog.ffmpeg.VideoProbe.color;
import static com.fenvetor.watermarkdog.ffmpeg.VideoProbe.exec;
import static com.fenvetor.watermarkdog.ffmpeg.VideoProbe.seconds;
import static com.fenvetor.watermarkdog.ffmpeg.VideoProbe.streams;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetor.watermarkdog.AppRun;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.Ui;
import com.fenvetor.watermarkdog.dialog.CustomProgressLoadingDialog;
import com.fenvetor.watermarkdog.entity.LoginResponse;
import com.fenvetor.watermarkdog.entity.UserInfo;
import com.fenvetor.watermarkdog.event.PaySuccessEvent;
import com.fenvetor.watermarkdog.module.SplashActivity;
import com.fenvetor.watermarkdog.module.home.gif.GifActivity;
import com.fenvetor.watermarkdog.module.home.gif.GifPreViewActivity;
import com.fenvetor.watermarkdog.module.home.mirror.MirrorActivity;
import com.fenvetor.watermarkdog.module.home.mirror.PreviewVideoActivity;
import com.fenvetor.watermarkdog.module.home.novoice.NoVoiceActivity;
import com.fenvetor.watermarkdog.module.home.removemark.RemoveWaterMarkActivity;
import com.fenvetor.watermarkdog.module.home.resize.ReSizeVideoActivity;
import com.fenvetor.watermarkdog.module.home.rotate.RotateActivity;
import com.fenvetor.watermarkdog.module.home.speed.SpeedActivity;
import com.fenvetor.watermarkdog.module.home.upside.UpsideActivity;
import com.fenvetor.watermarkdog.module.main.MainActivity;
import com.fenvetor.watermarkdog.module.mine.LoginActivity;
import com.fenvetor.watermarkdog.module.mine.OpenVipActivity;
import com.fenvetor.watermarkdog.retrofit.repository.ApiRepository;
import com.fenvetor.watermarkdog.util.AesEncryptionUtil;
import com.fenvetor.watermarkdog.util.LocalSpUtil;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Each video tool from the app's start: the home module, the picker's answer, the tool screen,
 * "下一步", ffmpeg under the progress dialog, then PreviewVideoActivity with the result; and the
 * preview screens' save behind the login and VIP checks. The picked video is red with a blue box
 * in its top-left quarter and a green one in its bottom-right quarter, with a tone; its sizes and
 * length are given to the host's MediaMetadataRetriever as a device would read them.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoToolsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One temp directory per test instance holds the picked video and the made GIF. This
     * initializer can throw IOException, which is why the empty constructor declares throws
     * Exception.
     */
    private final File dir = Files.createTempDirectory("tools").toFile();
    @Rule
    public final AppRun.StandIn standIn = new AppRun.StandIn();
    /**
     * Path of the current picked video; video() sets it, and open() and failsWithoutTheVideo()
     * read it.
     */
    private String video;

    public VideoToolsTest() throws Exception {
    }

    @Before
    public void setUp() throws Exception {
        // The previews test logs this user out on purpose to reach the login step.
        LocalSpUtil.savePrivacy(true);
        UserInfo user = new UserInfo();
        user.setOpen_id("tools-user");
        LocalSpUtil.saveUserInfo(user);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** Makes the picked video and gives its size and length to the host's retriever. */
    private void video(int width, int height, int seconds) throws Exception {
        video = new File(dir, "picked.mp4").getPath();
        // Worked for 160x120: the blue box covers x 20..59, y 15..44 and the lime box x 100..139,
        // y 75..104. Every test's colour points are chosen inside or outside these. -t limits both
        // inputs to the given length.
        exec("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=red:size=" + width + "x" + height + ":rate=10,"
                        + "drawbox=x=iw/8:y=ih/8:w=iw/4:h=ih/4:color=blue:t=fill,drawbox=x=5*iw/8:y=5*ih/8:w=iw/4:h=ih/4:color=lime:t=fill",
                "-f", "lavfi", "-i", "sine", "-t", "" + seconds, "-pix_fmt", "yuv420p", video);
        // The shadow retriever knows nothing of the file, so width, height and duration in
        // milliseconds are registered for its path, e.g. 2 s as "2000".
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "" + width);
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "" + height);
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + seconds * 1000);
    }

    /** Runs the main looper until the activity is started (the work runs on other threads). */
    private static Intent started(Class<? extends Activity> activity) {
        // Up to 400 rounds. getNextStartedActivity takes each intent off the queue, so intents for
        // other activities are dropped along the way.
        for (int i = 0; i < 400; i++) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent().getClassName().equals(activity.getName())) return intent;
            idle();
        }
        throw new AssertionError(activity.getSimpleName() + " was not started");
    }

    private static void idle() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        // The real sleep lets other threads make progress; idleFor then runs main-looper work due
        // within the next 50 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly; returns
     * null when none matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void click(Activity activity, String text) {
        // Throws NullPointerException when no view carries that text.
        withText(activity.getWindow().getDecorView(), text).performClick();
    }

    /** From the app's start: taps the home module, the picker answers with the video, the tool screen opens. */
    private <T extends Activity> T open(String module, Class<T> tool) throws Exception {
        // The splash is set up only so it starts MainActivity; started() takes that intent, which
        // then builds the main screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup().get();
        View item = withText(main.getWindow().getDecorView(), module);
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        // Climbs from the text to the RecyclerView's direct child, so the item's own click
        // listener fires.
        item.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(Uri.fromFile(new File(video)).toString(), "video/mp4"));
        // The picker's result carries the video as a one-element LocalMedia list under
        // PictureConfig.EXTRA_RESULT_SELECTION.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // The tool's start intent, which carries the picked path, builds the tool screen.
        T screen = Robolectric.buildActivity(tool, started(tool)).setup().get();
        idle();
        return screen;
    }

    /** Taps "下一步": the progress dialog shows while ffmpeg runs; returns the path PreviewVideoActivity is given. */
    private static String next(Activity tool, Class<? extends Activity> preview) {
        click(tool, "下一步");
        // The progress dialog must be the latest dialog and showing right after the tap, and it
        // must be gone by the time the preview starts.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomProgressLoadingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        String path = started(preview).getStringExtra("path");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return path;
    }

    private static String next(Activity tool) {
        return next(tool, PreviewVideoActivity.class);
    }

    /** With the picked video gone ffmpeg fails: its message is toasted and no preview opens. */
    private void failsWithoutTheVideo(Activity tool) {
        // Deleting the input makes ffmpeg fail. The toast must contain the path, the dialog must
        // close and nothing may start.
        assertTrue(new File(video).delete());
        // Resetting first means the loop below waits for this failure's toast, not an older one.
        ShadowToast.reset();
        click(tool, "下一步");
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) idle();
        assertTrue(AppRun.lastToast().contains(video));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A finger down at the first point, moved through the others, lifted at the last. */
    private static void touch(View view, float... xy) {
        long t = SystemClock.uptimeMillis();
        // Worked for four values: i=0 is DOWN at the first point and i=2 is MOVE at the second. At
        // i=4 the event is UP, again at the second point, since the index is capped at length-2.
        // Event times advance by i ms.
        for (int i = 0; i <= xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            int at = Math.min(i, xy.length - 2);
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, xy[at], xy[at + 1], 0));
        }
    }

    @Test
    public void muteLeavesOnlyThePicture() throws Exception {
        video(160, 120, 2);
        NoVoiceActivity tool = open("视频去声音", NoVoiceActivity.class);
        // Only the h264 picture stream is left, at the original size, with no audio stream.
        assertEquals("h264,160,120", streams(next(tool)));
        failsWithoutTheVideo(tool);
    }

    @Test
    public void mirrorFlipsAsChosen() throws Exception {
        video(160, 120, 2);
        MirrorActivity tool = open("视频镜像", MirrorActivity.class);
        // Worked: the default horizontal mirror moves the blue box from x 20..59 to 100..139, so
        // (119, 30) reads blue.
        assertEquals('B', color(next(tool), 119, 30));
        ((RadioGroup) tool.findViewById(R.id.rg_mirror)).check(R.id.rd_vertical_mirror);
        // The vertical mirror moves the box from y 15..44 to 75..104, so (40, 89) reads blue.
        assertEquals('B', color(next(tool), 40, 89));
        failsWithoutTheVideo(tool);
    }

    @Test
    public void upsideDownShrinksThenTurnsOver() throws Exception {
        video(800, 600, 2);
        UpsideActivity tool = open("视频倒放", UpsideActivity.class);
        String result = next(tool);
        // 800x600 comes out at 640x480 with audio. The boxes have swapped corners: blue now reads
        // where green was, and green where blue was.
        assertEquals("h264,640,480 aac", streams(result));
        assertEquals("BG", "" + color(result, 480, 360) + color(result, 160, 120));
        failsWithoutTheVideo(tool);
    }

    @Test
    public void rotateTurnsByTheChosenQuarters() throws Exception {
        video(160, 120, 2);
        RotateActivity tool = open("视频旋转", RotateActivity.class);
        for (int turn : new int[]{R.id.rotate_left, R.id.rotate_right, R.id.rotate_right}) { // 90 degrees clockwise
            tool.findViewById(turn).performClick();
            idle(); // taps closer than a frame are one
        }
        String result = next(tool);
        // Worked: a clockwise quarter turn makes 160x120 into 120x160. The blue box at x 20..59, y
        // 15..44 lands at x 75..104, y 20..59, which holds (89, 40).
        assertEquals("h264,120,160 aac", streams(result));
        assertEquals('B', color(result, 89, 40));
        failsWithoutTheVideo(tool);
    }

    @Test
    public void speedFactorFromTheSeekBarChangesTheLength() throws Exception {
        video(160, 120, 2);
        SpeedActivity tool = open("视频变速", SpeedActivity.class);
        // The label shows 1.0 before the bar is moved.
        assertNotNull(withText(tool.getWindow().getDecorView(), "播放速度：1.0 倍"));
        SeekBar bar = tool.findViewById(R.id.seekBar);
        bar.setProgress(bar.getMax()); // 2.0
        assertNotNull(withText(tool.getWindow().getDecorView(), "播放速度：2.0 倍"));
        // Double speed turns 2 s into about 1 s, asserted as 1.1 with a tolerance of 0.2.
        assertEquals(1.1f, seconds(next(tool)), 0.2f);
        failsWithoutTheVideo(tool);
    }

    @Test
    public void cropFrameOnTheOverlayIsTheResultsSize() throws Exception {
        video(160, 120, 2);
        ReSizeVideoActivity tool = open("视频裁剪", ReSizeVideoActivity.class);
        View overlay = tool.findViewById(R.id.cutView);
        float scale = overlay.getLayoutParams().height / 120f; // the overlay shows the video at its aspect
        touch(overlay, 0, 0, 40 * scale, 30 * scale); // the top-left corner dragged in
        // Worked: moving the top-left corner in by 40 by 30 video pixels leaves 160-40 by 120-30 =
        // 120x90.
        assertEquals("h264,120,90 aac", streams(next(tool)));
        failsWithoutTheVideo(tool);
    }

    @Test
    public void removeWatermarkPaintsOverTheRectanglesLeft() throws Exception {
        video(160, 120, 2);
        RemoveWaterMarkActivity tool = open("视频去水印", RemoveWaterMarkActivity.class);
        click(tool, "下一步");
        // With no rectangle drawn, the button only toasts a prompt and runs nothing.
        assertEquals("请选取水印区域", AppRun.lastToast());
        View rects = tool.findViewById(R.id.rect_view);
        // Scale from video pixels to overlay pixels; the touches below are written as video pixels
        // times s.
        float s = rects.getLayoutParams().height / 120f;
        touch(rects, 70 * s, 10 * s, 140 * s, 50 * s); // drawn off the blue box ...
        // The press starts inside the rectangle and moves 60 pixels left, which shifts it over the
        // blue box at x 20..59, y 15..44.
        touch(rects, 100 * s, 30 * s, 70 * s, 30 * s, 40 * s, 30 * s); // ... and moved over it: (10,10)-(80,50)
        touch(rects, 90 * s, 70 * s, 150 * s, 110 * s); // drawn over the green box ...
        // A tap at the top-right corner (150, 70) of the second rectangle removes it, so only the
        // first rectangle remains.
        touch(rects, 150 * s, 70 * s, 150 * s, 70 * s); // ... and deleted at its corner
        String result = next(tool);
        assertEquals("h264,160,120 aac", streams(result));
        // The painted-over blue area now reads red at (40, 30); the green box, whose rectangle was
        // removed, still reads green at (120, 90).
        assertEquals("RG", "" + color(result, 40, 30) + color(result, 120, 90));
        failsWithoutTheVideo(tool);
    }

    @Test
    public void gifOfThePickedRangeIsMadeAndShown() throws Exception {
        video(160, 120, 4);
        // Frames every 400 ms over 4 s, timed in microseconds as the retriever expects; ten frames
        // match the ten thumbnails checked below.
        for (long ms = 0; ms < 4000; ms += 400) { // the host's frames for the thumbnails
            ShadowMediaMetadataRetriever.addFrame(video, ms * 1000, Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888));
        }
        GifActivity tool = open("视频转GIF", GifActivity.class);
        RecyclerView strip = tool.findViewById(R.id.recyclerView);
        for (int i = 0; i < 200 && (strip.getAdapter() == null || strip.getAdapter().getItemCount() < 10); i++) idle();
        assertEquals(10, strip.getAdapter().getItemCount());
        View spinner = tool.findViewById(R.id.video_progress); // goes once the player is ready
        for (int i = 0; i < 200 && spinner.getVisibility() != View.GONE; i++) idle();
        assertEquals(View.GONE, spinner.getVisibility());
        View range = ((ViewGroup) tool.findViewById(R.id.id_seekBarLayout)).getChildAt(0);
        // Worked: 12 dp thumbs leave a track one thumb narrower than the bar, starting half a
        // thumb in. The left drag therefore ends at 0.375 x 4 s = 1.5 s.
        float thumb = 12 * app.getResources().getDisplayMetrics().density, w = range.getWidth() - thumb;
        touch(range, thumb / 2, 10, thumb / 2 + w * 0.375f, 10); // from 1.5 s ...
        touch(range, thumb / 2 + w, 10, thumb / 2 + w / 2, 10); // ... to 2 s: stops at the least cut, 2 s later
        assertNotNull(withText(tool.getWindow().getDecorView(), "转换时长：00:02.0"));
        // Playing the range, the indicator crosses the strip between the margins to 3.5 s of the 4 s clip.
        ViewGroup stripArea = tool.findViewById(R.id.id_seekBarLayout);
        // Ending the activity's "animator" puts the indicator at the end of its run without
        // waiting.
        Ui.<ValueAnimator>field(tool, "animator").end();
        int margin = stripArea.getPaddingLeft(), end = ((FrameLayout.LayoutParams) tool.findViewById(R.id.positionIcon).getLayoutParams()).leftMargin;
        // Within a pixel: the padding plus 3500/4000 of the padded strip's width.
        assertEquals(margin + (stripArea.getWidth() - 2 * margin) * 3500 / 4000f, end, 1);
        String gif = next(tool, GifPreViewActivity.class);
        assertEquals("gif,160,120", streams(gif));
        // The GIF covers the 2 s range within 0.15 s.
        assertEquals(2f, seconds(gif), 0.15f);
        failsWithoutTheVideo(tool);
    }

    /**
     * Searches the window of the activity that BaseDialog reports on top, so dialogs shown there
     * are found; fails after 200 rounds.
     */
    private static View shown(String text) {
        for (int i = 0; i < 200; i++) {
            View view = withText(BaseDialog.getTopActivity().getWindow().getDecorView(), text);
            if (view != null) return view;
            idle();
        }
        throw new AssertionError(text + " not shown");
    }

    private final File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");

    private void tapSave(Activity preview) {
        preview.findViewById(R.id.btn_save).performClick();
        idle();
    }

    /** Saves from the preview: a copy of the file appears in DCIM/Camera, is announced and scanned. */
    private void saves(Activity preview, String source, String kind) throws Exception {
        // Counts the files first so that the new file is detected. The saved copy is then taken as
        // the last file in path order.
        int before = camera.exists() ? camera.list().length : 0;
        tapSave(preview);
        for (int i = 0; i < 200 && (!camera.exists() || camera.list().length == before); i++) idle();
        File[] files = camera.listFiles();
        assertEquals(before + 1, files.length);
        Arrays.sort(files);
        File saved = files[files.length - 1];
        // The saved file must be a byte-for-byte copy of the source.
        assertArrayEquals(Files.readAllBytes(new File(source).toPath()), Files.readAllBytes(saved.toPath()));
        shown("保存成功，" + kind + "已保存到" + saved.getPath());
        // The saved path must have been passed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
    }

    private <T extends Activity> T preview(Class<T> screen, String path) {
        // Built directly with the path extra, independent of any tool run.
        T preview = Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("path", path)).setup().get();
        idle();
        return preview;
    }

    private static String await(Observable<String> request) {
        String[] data = new String[1];
        // Responses are decrypted with AesEncryptionUtil before use. data fills in asynchronously,
        // and null is returned if nothing arrives within the polling rounds.
        request.subscribe(d -> data[0] = AesEncryptionUtil.decrypt(d));
        for (int i = 0; i < 200 && data[0] == null; i++) idle();
        return data[0];
    }

    @Test
    public void previewsSaveOnlyForALoggedInVipOrInReviewMode() throws Exception {
        video(160, 120, 2);
        String gif = new File(dir, "made.gif").getPath();
        // A 1 s GIF made from the video for the GIF preview.
        exec("ffmpeg", "-v", "error", "-i", video, "-t", "1", gif);
        // Logged out, so every save below must first ask for a login.
        LocalSpUtil.logout();
        PreviewVideoActivity videoPreview = preview(PreviewVideoActivity.class, video);
        Player player = ((PlayerView) videoPreview.findViewById(R.id.videoPlayerView)).getPlayer();
        assertEquals(video, player.getCurrentMediaItem().playbackProperties.uri.toString());
        // The video preview starts playing on open.
        assertTrue(player.getPlayWhenReady());
        GifPreViewActivity gifPreview = preview(GifPreViewActivity.class, gif);
        ImageView image = gifPreview.findViewById(R.id.image);
        for (int i = 0; i < 200 && !(image.getDrawable() instanceof GifDrawable); i++) idle();
        assertTrue(image.getDrawable() instanceof GifDrawable);

        // Logged out, saving asks for a login; the tourist login's user then reaches both screens.
        for (Activity preview : new Activity[]{videoPreview, gifPreview}) {
            tapSave(preview);
            started(LoginActivity.class);
        }
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Setting up LoginActivity logs in by itself; the loop waits until LocalSpUtil reports the
        // login.
        for (int i = 0; i < 200 && !LocalSpUtil.getHasLogin(); i++) idle();
        idle();
        // In paid mode (the default until the server says otherwise) a user without VIP is offered it.
        for (Activity preview : new Activity[]{videoPreview, gifPreview}) {
            tapSave(preview);
            shown(app.getString(R.string.str_open_vip_tip));
            shown(app.getString(R.string.str_btn_open_vip)).performClick();
            started(OpenVipActivity.class);
        }
        // Neither the login step nor the VIP offer may have saved anything yet.
        assertFalse(camera.exists() && camera.list().length > 0);
        // Review mode lets anyone logged in save.
        LocalSpUtil.saveIsSh(true);
        saves(preview(PreviewVideoActivity.class, video), video, "视频");
        LocalSpUtil.saveIsSh(false);

        // Only the stand-in server's markPaid pays an order; the paid order makes the user VIP, which
        // OpenVipActivity then tells every screen (PaySuccessEvent).
        String openId = LocalSpUtil.getOpenID();
        // The order reply is encrypted JSON; its order_str identifies the order passed to
        // markPaid.
        JsonObject order = JsonParser.parseString(await(ApiRepository.getInstance().createH5Order(openId, 1, 1))).getAsJsonObject();
        standIn.server.markPaid(order.get("order_str").getAsString());
        // Fetching the user again must now report is_vip 1.
        UserInfo vip = new Gson().fromJson(await(ApiRepository.getInstance().getUserInfo(openId)), LoginResponse.class).getUser_info();
        assertEquals(1, vip.getIs_vip());
        // The event is posted here directly, so both previews that are still open learn of the VIP
        // user.
        EventBus.getDefault().post(new PaySuccessEvent(vip));
        saves(videoPreview, video, "视频");
        saves(gifPreview, gif, "图片");
    }
}
