/*
 * Shows an update prompt for a newer app version and downloads the APK with a progress dialog,
 * then hands the file to the installer. Instances come from with(), which keeps the activity only
 * softly. So showAlert and downloadApk first fall back to the top of FastStackUtil's stack and
 * give up silently if no live activity remains. showAlert's confirm button calls downloadApk in
 * resume mode. downloadApk asks for only the bytes missing from the cached file and treats an
 * "already complete" 416 reply as success.
 */
package com.fenvetor.watermarkdog.helper;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.aries.library.fast.basis.BasisActivity;
import com.aries.library.fast.manager.LoggerManager;
import com.aries.library.fast.retrofit.FastDownloadObserver;
import com.aries.library.fast.retrofit.FastRetrofit;
import com.aries.library.fast.util.FastFileUtil;
import com.aries.library.fast.util.FastFormatUtil;
import com.aries.library.fast.util.FastStackUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.entity.UpdateEntity;
import com.fenvetor.watermarkdog.widget.ProgressDialog;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * describe:APP更新检查，获取最新版本直接通过文件流下载处理，没有使用FastDownloadManager进行下载，下载完成后进行安装
 */
public class CheckVersionHelper {
    /**
     * Observer for the most recent download; each downloadApk call replaces it.
     */
    private FastDownloadObserver mDownloadObserver;
    /**
     * A SoftReference does not keep the activity alive, so get() may return null; callers check
     * that and check isFinishing before building any dialog.
     */
    private SoftReference<BasisActivity> mActivity;
    private boolean mIsLoading = false;

    private CheckVersionHelper(BasisActivity activity) {
        mActivity = new SoftReference<>(activity);
    }

    private void checkVersion(UpdateEntity entity) {
    }

    private void showAlert(UpdateEntity entity) {
        Activity activity = mActivity.get();
        if (activity == null || activity.isFinishing()) {
            activity = FastStackUtil.getInstance().getCurrent();
        }
        // With neither the held activity nor the current stack activity usable, no dialog is shown
        // and nothing happens.
        if (activity == null || activity.isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本:V" + entity.versionName)
                .setMessage(entity.getMessage())
                .setPositiveButton(R.string.update_now, (dialog, which) -> downloadApk(entity, "FastLib_" + entity.versionName + ".apk", true));
        // A forced update gets no "not now" button, so the only button is the one that starts the
        // download.
        if (!entity.force) builder.setNegativeButton("暂不更新", null);
        builder.create().show();
    }

    public static CheckVersionHelper with(BasisActivity activity) {
        return new CheckVersionHelper(activity);
    }

    /**
     * When isLike is true the request resumes from the bytes already cached under fileName; when
     * false no header is sent and the whole file is requested.
     */
    public void downloadApk(UpdateEntity updateEntity, String fileName, boolean isLike) {
        Activity activity = mActivity.get();
        if (activity == null || activity.isFinishing()) {
            activity = FastStackUtil.getInstance().getCurrent();
        }
        if (activity == null || activity.isFinishing()) return;
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle(updateEntity.getTitle());
        progressDialog.setIndeterminate(false);
        progressDialog.setMessage(updateEntity.getMessage());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // A forced update cannot be dismissed by Back or by an outside touch, so the user cannot
        // leave the progress dialog.
        progressDialog.setCancelable(!updateEntity.force);
        // Blank until the first onProgress call fills in "current/total" sizes.
        progressDialog.setProgressNumberFormat("");
        progressDialog.setCanceledOnTouchOutside(!updateEntity.force);

        File mLocal = new File(FastFileUtil.getCacheDir(), fileName);

        // File.length() is 0 when the file does not exist, so a first download sends "bytes=0-". A
        // cached 1048576-byte file sends "bytes=1048576-".
        long length = mLocal.length();
        Map header = null;
        if (isLike) {
            header = new HashMap<>(1);
            header.put("range", "bytes=" + length + "-");
            LoggerManager.i("downloadApk", "length:" + length);
        }
        mDownloadObserver = new FastDownloadObserver(fileName, progressDialog, isLike) {

            @Override
            public void onFail(Throwable throwable) {
                LoggerManager.e("downloadApk", throwable.getMessage());
                // An HTTP 416 whose message mentions range means the requested start offset is at
                // or past the end of the file. That means the cached APK is already whole, so it
                // goes straight to onSuccess and is installed.
                boolean isFinish = throwable != null && throwable.getMessage() != null &&
                        throwable.getMessage().contains("416") &&
                        throwable.getMessage().toLowerCase().contains("range");
                if (isFinish) {
                    onSuccess(mLocal);
                    return;
                }
                // Pause is reported through onFail with a fixed message, so it gets a toast of its
                // own instead of the failure toast.
                boolean isPause = throwable != null &&
                        "FAST_DOWNLOAD_PAUSE".equals(throwable.getMessage());
                if (isPause) {
                    ToastUtils.showShort("暂停下载");
                    return;
                }
                ToastUtils.showShort("下载失败:" + throwable.getMessage());
            }

            @Override
            public void onProgress(float progress, long current, long total) {
                LoggerManager.i("downloadApk", "current:" + current + ";total:" + total);
                // After the user dismisses a cancellable dialog, progress is still logged but the
                // dialog is no longer updated.
                if (!progressDialog.isShowing()) return;
                progressDialog.setProgressNumberFormat(FastFormatUtil.formatDataSize(current) + "/" + FastFormatUtil.formatDataSize(total));
                // ProgressDialog takes int values, so the byte counts are cast and the bar moves
                // in bytes.
                progressDialog.setMax((int) total);
                progressDialog.setProgress((int) current);
            }

            @Override
            public void onSuccess(File file) {
                FastFileUtil.installApk(file);
            }
        };
        // bindUntilEvent(DESTROY) disposes the download when the activity is destroyed. The cast
        // requires the activity to be an RxAppCompatActivity, otherwise it throws
        // ClassCastException.
        FastRetrofit.getInstance().downloadFile(updateEntity.url, header)
                .compose(((RxAppCompatActivity) activity).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(mDownloadObserver);
    }
}
