/*
 * Drives WebKitWebViewActivity from an Intent with "title" and "url" extras and checks it through
 * Robolectric's WebView shadow. It checks that the URL is loaded and that a page's file input is
 * answered through a chooser started for result. It also checks that the back key first walks the
 * WebView history and only then finishes the screen. The WebView is the first child of the
 * rootView container. The WebChromeClient that the activity installed is called directly to open
 * the chooser. All steps share one activity, so their order matters: each chooser round takes its
 * started intent off the queue before the next step.
 */
package com.fenvetor.watermarkdog.module;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fenvetor.watermarkdog.AppRun;
import com.fenvetor.watermarkdog.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

/** The web page screen for a "title"/"url" bundle: load, back through the page history, file input. */
@RunWith(RobolectricTestRunner.class)
public class WebKitWebViewActivityTest {

    @Test
    public void loadsTheUrlGoesBackInThePageFirstAndHandsAPickedFileToThePage() {
        String url = "http://127.0.0.1:18090/page/guide";
        Intent start = new Intent().putExtra("title", "新手教程").putExtra("url", url);
        // setup() takes the activity through create, start and resume, so the WebView exists and
        // has been asked to load before its shadow is read.
        WebKitWebViewActivity activity = Robolectric.buildActivity(WebKitWebViewActivity.class, start).setup().get();
        AppRun.find(activity, "新手教程");
        WebView web = (WebView) ((ViewGroup) activity.findViewById(R.id.rootView)).getChildAt(0);
        ShadowWebView page = shadowOf(web);
        assertEquals(url, page.getLastLoadedUrl());

        // A file input: the chooser opens and the picked file goes back to the page.
        Uri[][] handed = new Uri[1][];
        // Minimal parameters for a single-file open: no accept types, no capture, and a null
        // title, filename hint and intent.
        WebChromeClient.FileChooserParams input = new WebChromeClient.FileChooserParams() {
            public int getMode() {
                return MODE_OPEN;
            }

            public String[] getAcceptTypes() {
                return new String[0];
            }

            public boolean isCaptureEnabled() {
                return false;
            }

            public CharSequence getTitle() {
                return null;
            }

            public String getFilenameHint() {
                return null;
            }

            public Intent createIntent() {
                return null;
            }
        };
        // A lambda can capture only effectively final locals, so the handed array is stored in a
        // one-element array.
        page.getWebChromeClient().onShowFileChooser(web, uris -> handed[0] = uris, input);
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // The started intent is a chooser wrapper; the picking intent, with ACTION_GET_CONTENT,
        // sits inside it under EXTRA_INTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        Uri file = Uri.parse("content://media/external/file/7");
        // RESULT_OK with the file as the result data must reach the page's callback as exactly
        // that one Uri.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, handed[0]);

        // The chooser cancelled: the page is answered with no file.
        boolean[] answered = new boolean[1];
        // Second round: this callback records only whether it was given null. A cancelled result
        // with no data must answer null, so an empty array would fail the check.
        page.getWebChromeClient().onShowFileChooser(web, uris -> answered[0] = uris == null, input);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(answered[0]);

        // The page went on to a second one (the WebView's part): back returns to the first, then closes the screen.
        page.pushEntryToHistory(url);
        page.pushEntryToHistory(url + "#step2");
        // Two history entries let the first back press call goBack while the activity stays open.
        // After that goBack there is no earlier entry, so the second press finishes the screen.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
