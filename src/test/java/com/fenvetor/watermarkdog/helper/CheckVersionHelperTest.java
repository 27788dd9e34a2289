/*
 * Tests CheckVersionHelper.downloadApk against the StandInServer from the StandIn rule, which
 * serves files placed in its files directory under base + "files/". The first test leaves the
 * first third of the apk in the cache to be resumed. It then checks the installer intent, the
 * final bytes and the dialog's progress views. The second test feeds the helper's download
 * observer an error that has no message and reads the resulting toast.
 */
package com.fenvetor.watermarkdog.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aries.library.fast.retrofit.FastDownloadObserver;
import com.aries.library.fast.util.FastFileUtil;
import com.fenvetor.watermarkdog.AppRun;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.Ui;
import com.fenvetor.watermarkdog.entity.UpdateEntity;
import com.fenvetor.watermarkdog.module.mine.AboutActivity;

import java.io.File;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** App update: the apk the stand-in server serves is downloaded (resumed with a range request) and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class CheckVersionHelperTest {
    @Rule
    public final AppRun.StandIn standIn = new AppRun.StandIn();

    @Test
    public void partialApkIsResumedWithARangeRequestShowingProgressThenHandedToTheInstaller() throws Exception {
        byte[] apk = new byte[300_000];
        // Seed 1 yields the same 300000 bytes on every run, so a wrong splice of the two parts
        // shows as unequal arrays.
        new Random(1).nextBytes(apk);
        Files.write(Ui.<Path>field(standIn.server, "files").resolve("app.apk"), apk);
        File local = new File(FastFileUtil.getCacheDir(), "app.apk");
        // The first 100000 bytes act as the partial download to be resumed.
        Files.write(local.toPath(), Arrays.copyOf(apk, 100_000));
        UpdateEntity entity = new UpdateEntity();
        entity.url = standIn.server.base + "files/app.apk";
        entity.setTitle("发现新版本");
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);

        CheckVersionHelper.with(activity).downloadApk(entity, "app.apk", true);
        Intent[] install = new Intent[1];
        // The install intent is the first activity started once the download completes.
        Ui.until(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW + " application/vnd.android.package-archive " + Uri.fromFile(local),
                install[0].getAction() + " " + install[0].getType() + " " + install[0].getData());
        assertArrayEquals(apk, Files.readAllBytes(local.toPath()));
        // The progress counts the resumed part: 300000 bytes in all, not 100000 plus a whole file.
        assertEquals(300_000, ((ProgressBar) ShadowDialog.getLatestDialog().findViewById(R.id.pb_progressDownloadApk)).getMax());
        assertEquals("100%", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_leftDownloadApk)).getText().toString());
    }

    @Test
    public void aFailureWithoutDetailTextIsToldToTheUser() throws Exception {
        UpdateEntity entity = new UpdateEntity();
        entity.url = standIn.server.base + "files/none.apk";
        CheckVersionHelper helper = CheckVersionHelper.with(Robolectric.setupActivity(AboutActivity.class));
        helper.downloadApk(entity, "none.apk", false);
        // Waits until some toast has been shown, then hands the observer a SocketTimeoutException
        // built without a message, so its getMessage is null.
        Ui.until(() -> Ui.toast() != null);
        Ui.<FastDownloadObserver>field(helper, "mDownloadObserver").onError(new SocketTimeoutException());
        // The null message appears as the word null after the prefix.
        assertEquals("下载失败:null", Ui.toast());
    }
}
