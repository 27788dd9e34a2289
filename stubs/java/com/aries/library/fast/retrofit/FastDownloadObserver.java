// Stand-in for FastLib's FastDownloadObserver (com.aries.library.fast.retrofit): writes a downloaded body to a
// file (appending to it when resuming), reports progress, then onSuccess(file) or onFail, on the main thread.
package com.aries.library.fast.retrofit;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.aries.library.fast.util.FastFileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

public abstract class FastDownloadObserver implements Observer<ResponseBody> {
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final File mFile;
    private final Dialog mDialog;
    private final boolean mAppend;

    /** Into the app's cache folder; isLike appends to what an earlier download left there. */
    public FastDownloadObserver(String fileName, Dialog dialog, boolean isLike) {
        this(FastFileUtil.getCacheDir(), fileName, dialog, isLike);
    }

    public FastDownloadObserver(String dirPath, String fileName) {
        this(dirPath, fileName, null, false);
    }

    private FastDownloadObserver(String dirPath, String fileName, Dialog dialog, boolean append) {
        mFile = new File(dirPath, fileName);
        mDialog = dialog;
        mAppend = append;
    }

    public abstract void onSuccess(File file);

    public abstract void onFail(Throwable throwable);

    /** progress in percent, current and total bytes (both counting what was resumed). */
    public abstract void onProgress(float progress, long current, long total);

    @Override
    public void onSubscribe(Disposable d) {
        if (mDialog != null) mDialog.show();
    }

    @Override
    public void onNext(ResponseBody body) {
        mFile.getParentFile().mkdirs();
        long current = mAppend ? mFile.length() : 0;
        long total = current + body.contentLength();
        byte[] buffer = new byte[8192];
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(mFile, mAppend)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                current += n;
                int percent = (int) (current * 100 / total);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    long now = current;
                    mMain.post(() -> onProgress(percent, now, total));
                }
            }
        } catch (IOException e) {
            onError(e);
            return;
        }
        mMain.post(() -> {
            dismiss();
            onSuccess(mFile);
        });
    }

    @Override
    public void onError(Throwable e) {
        mMain.post(() -> {
            dismiss();
            onFail(e);
        });
    }

    @Override
    public void onComplete() {
    }

    private void dismiss() {
        if (mDialog != null) mDialog.dismiss();
    }
}
