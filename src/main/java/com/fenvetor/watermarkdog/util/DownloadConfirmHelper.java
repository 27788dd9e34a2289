/*
 * Supplies a ready listener that the ad library calls before a download. show builds a dialog and
 * load fills it from infoUrl. Confirm dismisses the dialog and then calls onConfirm, while close
 * and any other cancel reach onCancel through the cancel listener. The reload button runs load
 * again after a failure.
 */
package com.fenvetor.watermarkdog.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.databinding.DownloadConfirmDialogBinding;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Asks the user before an ad starts a download: download_confirm_dialog shows the app's icon, name
 * and version read from the ad's info url (JSON data.iconUrl, appName, versionName), with reload
 * on failure; confirm lets the download go on, close cancels it.
 */
public class DownloadConfirmHelper {

    /**
     * The scenes argument is ignored; only the activity, the info address and the callback are
     * used.
     */
    public static final DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER =
            (activity, scenes, infoUrl, callBack) -> show(activity, infoUrl, callBack);

    private static void show(Activity activity, String infoUrl, DownloadConfirmCallBack callBack) {
        DownloadConfirmDialogBinding binding = DownloadConfirmDialogBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = new Dialog(activity, R.style.picture_alert_dialog);
        dialog.setContentView(binding.getRoot());
        // Close calls cancel() and the back key also cancels, so both report onCancel here. The
        // dismiss() on confirm does not fire this listener.
        dialog.setOnCancelListener(d -> {
            if (callBack != null) callBack.onCancel();
        });
        binding.downloadConfirmClose.setOnClickListener(v -> dialog.cancel());
        binding.downloadConfirmConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (callBack != null) callBack.onConfirm();
        });
        binding.downloadConfirmReloadButton.setOnClickListener(v -> load(binding, infoUrl));
        load(binding, infoUrl);
        dialog.show();
    }

    private static void load(DownloadConfirmDialogBinding binding, String infoUrl) {
        // Each load starts by showing only the progress bar, so a reload hides the reload button
        // and any earlier content.
        binding.downloadConfirmProgressBar.setVisibility(View.VISIBLE);
        binding.downloadConfirmReloadButton.setVisibility(View.GONE);
        binding.downloadConfirmContent.setVisibility(View.GONE);
        // The fetch and parse run on the IO scheduler. A network failure, a body that is not JSON,
        // or a missing data object goes to the error branch.
        Observable.fromCallable(() -> new JSONObject(new OkHttpClient().newCall(new Request.Builder().url(infoUrl).build())
                        .execute().body().string()).getJSONObject("data"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    binding.downloadConfirmProgressBar.setVisibility(View.GONE);
                    binding.downloadConfirmContent.setVisibility(View.VISIBLE);
                    // optString returns an empty string for a missing field, so partial data still
                    // shows.
                    binding.tvTitle.setText(data.optString("appName"));
                    binding.tvVersion.setText(data.optString("versionName"));
                    ImageLoaderManager.loadImage(data.optString("iconUrl"), binding.ivIco);
                }, e -> {
                    binding.downloadConfirmProgressBar.setVisibility(View.GONE);
                    binding.downloadConfirmReloadButton.setVisibility(View.VISIBLE);
                });
    }
}
