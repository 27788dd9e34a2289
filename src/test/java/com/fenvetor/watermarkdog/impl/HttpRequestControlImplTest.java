/*
 * Checks, under Robolectric, that HttpRequestControlImpl.httpRequestError picks one string
 * resource for each kind of request failure and shows it as a toast. The toastFor helper calls the
 * handler with a null first argument. It then runs the main looper and reads the text back from
 * the toast's message view. The expected texts come from the app's resources, so a change in
 * wording does not break the assertions. A second test first removes the active network and then
 * expects the not-connected message even for a failure that would otherwise show its own text.
 */
package com.fenvetor.watermarkdog.impl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountsException;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.fenvetor.watermarkdog.R;
import com.google.gson.JsonSyntaxException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestControlImplTest {

    /**
     * Returns the text of the latest toast, so each call reads only what its own failure produced.
     * Idling the main looper first runs any work the handler queued before the toast is read.
     */
    private static String toastFor(Throwable throwable) {
        new HttpRequestControlImpl().httpRequestError(null, throwable);
        shadowOf(Looper.getMainLooper()).idle();
        // ToastUtils puts its text in a TextView of its own toast view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void eachKindOfFailureGetsItsOwnMessage() {
        assertEquals(string(R.string.fast_exception_network_error), toastFor(new NetworkErrorException()));
        assertEquals(string(R.string.fast_exception_accounts), toastFor(new AccountsException()));
        // ConnectException is a SocketException: the narrower type must win.
        assertEquals(string(R.string.fast_exception_connect), toastFor(new ConnectException()));
        assertEquals(string(R.string.fast_exception_socket), toastFor(new SocketException()));
        // HttpException is built from a Response; an error response with status 500 and an empty
        // body is enough for that.
        assertEquals(string(R.string.fast_exception_http), toastFor(new HttpException(Response.error(500, ResponseBody.create(null, "")))));
        assertEquals(string(R.string.fast_exception_unknown_host), toastFor(new UnknownHostException()));
        assertEquals(string(R.string.fast_exception_json_syntax), toastFor(new JsonSyntaxException("bad")));
        assertEquals(string(R.string.fast_exception_time_out), toastFor(new SocketTimeoutException()));
        assertEquals(string(R.string.fast_exception_class_cast), toastFor(new ClassCastException()));
        // Anything else shows its own message, or the generic one when it has none.
        assertEquals("链接无法解析", toastFor(new IllegalStateException("链接无法解析")));
        assertEquals(string(R.string.fast_exception_other_error), toastFor(new IllegalStateException()));
    }

    @Test
    public void withoutNetworkEveryFailureSaysNotConnected() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the test expects the not-connected text, even for a failure
        // that has a message of its own.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals(string(R.string.fast_exception_network_not_connected), toastFor(new IllegalStateException("链接无法解析")));
    }
}
