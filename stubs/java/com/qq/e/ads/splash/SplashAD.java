// Ad stand-in for the GDT ad SDK's SplashAD (com.qq.e): there is never an ad, so every fetch ends in onNoAD.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class SplashAD {
    private final SplashADZoomOutListener listener;

    public SplashAD(Context context, String posId, SplashADZoomOutListener listener) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        // Answers within this call; the GDT SDK answers only after its network fetch.
        listener.onNoAD(new AdError(5004, "没有广告"));
    }

    /** No ad, so no download to confirm. */
    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    /** No ad, so no extra information. */
    public Map<String, Object> getExtraInfo() {
        return null;
    }
}
