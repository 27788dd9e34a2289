// Stands in for the GDT ad SDK's splash ad listener (com.qq.e).
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADZoomOutListener {
    void onNoAD(AdError error);

    void onADLoaded(long expireTime);

    void onADPresent();

    void onADExposure();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADDismissed();

    boolean isSupportZoomOut();

    void onZoomOut();

    void onZoomOutPlayFinish();
}
