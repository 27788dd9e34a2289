/*
 * Fills in the account appeal form the way a user does. It checks that a missing phone number
 * stops the submit with a toast, and that a full submit uploads the picked picture and stores one
 * appeal on the test server with the form's fields. setUp stores a user first so the appeal
 * carries its open_id, and appeals() reads what the server stored.
 */
package com.fenvetor.watermarkdog.module.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.fenvetor.watermarkdog.AppRun;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.Ui;
import com.fenvetor.watermarkdog.entity.UserInfo;
import com.fenvetor.watermarkdog.util.LocalSpUtil;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.time.Duration;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The account appeal form against the stand-in server: checks, picture upload, complain. */
@RunWith(RobolectricTestRunner.class)
public class AccountAppealActivityTest {
    @Rule
    public final AppRun.StandIn standIn = new AppRun.StandIn();

    @Before
    public void setUp() throws Exception {
        UserInfo user = new UserInfo();
        user.setOpen_id("appeal-user");
        LocalSpUtil.saveUserInfo(user);
    }

    @Test
    public void appealUploadsThePictureAndStoresTheComplaint() throws Exception {
        AccountAppealActivity activity = Robolectric.setupActivity(AccountAppealActivity.class);
        // A small byte payload written to the cache dir; the uploaded copy must match it byte for
        // byte at the end.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        File picture = new File(activity.getCacheDir(), "pay.png");
        Files.write(picture.toPath(), png);
        // Pick the payment picture as a user does: tap the add button, the picker answers. (The
        // picker drops taps in the first 600 ms of the host's clock, so let a second pass first.)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Position 0 is the add-picture cell; the picker it starts is answered with a result that
        // holds one LocalMedia for the file.
        activity.rvPictureSelect.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(Uri.fromFile(picture).toString(), "image/png"));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // The vip-transfer radio button is stored as type 2, as the final assertion checks.
        activity.rbtGroup.check(R.id.rbt_vip_transfer);
        activity.etOldId.setText("1001");
        activity.etNewId.setText("2002");

        // With no phone number the submit only shows a toast, and nothing reaches the server.
        submit(activity);
        assertEquals("请输入联系电话", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText());
        assertTrue(appeals().isEmpty());

        activity.etPhone.setText("13800000000");
        submit(activity);
        // Real sleeps between looper drains give background work time to finish, for at most 200
        // rounds of 50 ms (about 10 s) before the assertion below fails.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        JsonObject appeal = appeals().get(0);
        assertEquals("appeal-user 2 1001 2002 13800000000", appeal.get("open_id").getAsString() + " " + appeal.get("type").getAsString() + " "
                + appeal.get("ori_id").getAsString() + " " + appeal.get("now_id").getAsString() + " " + appeal.get("contact").getAsString());
        // pay_pic holds a URL the server serves; reading it back proves the upload kept the file's
        // bytes.
        try (java.io.InputStream in = new URL(appeal.get("pay_pic").getAsString()).openStream()) {
            assertArrayEquals(png, in.readAllBytes());
        }
    }

    /**
     * Clicks submit, then drains the main looper so the toast or the request's follow-ups run
     * before the caller checks.
     */
    private static void submit(AccountAppealActivity activity) {
        activity.findViewById(R.id.tv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the server's appeals field through Ui.field; the list stays empty until a submit
     * succeeds.
     */
    private List<JsonObject> appeals() throws Exception {
        return Ui.field(standIn.server, "appeals");
    }
}
