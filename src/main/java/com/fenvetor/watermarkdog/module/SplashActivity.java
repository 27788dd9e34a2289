/*
 * Drives the launch screen. When this instance is the task root, it either opens the
 * privacy-consent screen or starts the startup requests, and it also shows a splash ad when the
 * cached ad flag is on. startGo fires the banner and online-config requests together. The config
 * request, whether it succeeds or fails, chains into getHomeModules, and each response is
 * decrypted, parsed and stored through LocalSpUtil. With ads off, the home-modules callback opens
 * MainActivity; with ads on, leaving goes through next(), driven by the ad callbacks and onResume,
 * with canJump as the gate they share.
 */
package com.fenvetor.watermarkdog.module;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.splashscreen.SplashScreen;

import butterknife.BindView;

import com.aries.library.fast.manager.LoggerManager;
import com.aries.library.fast.module.activity.FastTitleActivity;
import com.aries.library.fast.retrofit.FastObserver;
import com.aries.library.fast.util.FastStackUtil;
import com.aries.library.fast.util.FastUtil;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.MetaDataUtils;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.entity.AppServiceContact;
import com.fenvetor.watermarkdog.entity.ChannelInfo;
import com.fenvetor.watermarkdog.entity.HomeBannerInfo;
import com.fenvetor.watermarkdog.entity.HomeModulesResponse;
import com.fenvetor.watermarkdog.entity.OnlineConfigResponse;
import com.fenvetor.watermarkdog.event.PrivacyPolicyEvent;
import com.fenvetor.watermarkdog.module.main.MainActivity;
import com.fenvetor.watermarkdog.retrofit.repository.ApiRepository;
import com.fenvetor.watermarkdog.util.AesEncryptionUtil;
import com.fenvetor.watermarkdog.util.DownloadConfirmHelper;
import com.fenvetor.watermarkdog.util.LocalSpUtil;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADZoomOutListener;
import com.qq.e.comm.util.AdError;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends FastTitleActivity implements SplashADZoomOutListener {


    /**
     * Parent view into which fetchSplashAD has the ad SDK render the splash ad.
     */
    @BindView(R.id.splash_container)
    ViewGroup container;
    @BindView(R.id.splash_holder)
    ImageView splashHolder;

    /**
     * Two-step gate for leaving: next() only arms it on the first call and opens MainActivity on
     * the second. onResume arms it and onPause clears it. So when an ad is dismissed while the app
     * is in the background, for example after an ad click, the dismissal only arms the gate, and
     * the jump happens in the next onResume.
     */
    public boolean canJump = false;

    private SplashAD splashAD;
    /**
     * Minimum time, in milliseconds, that the splash stays up when the ad fails to load; see
     * onNoAD.
     */
    private int minSplashTimeWhenNoAD = 2000;
    /**
     * Moment the ad request started, set by fetchSplashAD, so onNoAD can work out how much of the
     * minimum time is left.
     */
    private long fetchSplashADTime = 0;
    /**
     * Main-thread handler for the delayed next() that onNoAD posts; onDestroy clears it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Ad flag read once before the layout is set. The value the online config saves later is not
     * read again, so it does not change this launch's path.
     */
    boolean isADShow = false;

    @Override
    public void beforeSetContentView() {
        LoggerManager.i(TAG, "isTaskRoot:" + isTaskRoot() + ";getCurrent:" + FastStackUtil.getInstance().getCurrent());
        // A launch on top of an already running task is not the root, so it just closes and the
        // user stays in the existing task.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        BarUtils.setNavBarVisibility(mContext, false);
        isADShow = LocalSpUtil.isADShow();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_splash_ad;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The androidx SplashScreen has to be installed before super.onCreate.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Repeats the root check because finish() in beforeSetContentView does not stop creation.
        // Without it, a closing duplicate would still start requests and an ad.
        if (!isTaskRoot()) {
            return;
        }
        // Drops the window background so only the layout is drawn behind the splash.
        getWindow().setBackgroundDrawable(null);

        // Without stored consent, only the privacy screen opens; the data requests wait for the
        // PrivacyPolicyEvent handled in messageEvent.
        if (!LocalSpUtil.getPrivacy()) {
            FastUtil.startActivity(mContext, PrivacyPolicyActivity.class);
        } else {
            // startGo runs in both branches; the ad is fetched alongside it only when the flag is
            // on.
            if (isADShow) {
                startGo();
                fetchSplashAD();
            } else {
                startGo();
            }
        }



    }

    private void fetchSplashAD() {
        // The time is taken before the request so that onNoAD can measure how long the failed load
        // took.
        fetchSplashADTime = System.currentTimeMillis();
        splashAD = new SplashAD(mContext, "YOUR_SPLASH_POS_ID", this);
        splashAD.fetchAndShowIn(container);
    }

    private void getHomeModules() {
        String platform_code;
        // Reads the flag that the config handler saves just before calling this method; on the
        // config error path, the previously stored value is used.
        if (LocalSpUtil.getIsSH()) {
            platform_code = "101";
        } else {
            platform_code = "102";
        }
        ApiRepository.getInstance()
                .getHomeModules(platform_code)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new FastObserver<String>() {
                    @Override
                    public void _onError(Throwable e) {
                        super._onError(e);
                        // A failure still moves the user on when ads are off; with ads on, next()
                        // handles the exit.
                        if (!isADShow){
                            toMain();
                        }

                    }

                    @Override
                    public void _onNext(String encryptionData) {
                        String json = AesEncryptionUtil.decrypt(encryptionData);
                        System.out.println(json);
                        HomeModulesResponse homeModulesResponse = GsonUtils.fromJson(json,HomeModulesResponse.class);
                        // Modules and tools are cached before the jump to MainActivity happens.
                        LocalSpUtil.saveHomeModules(homeModulesResponse.getModules());
                        LocalSpUtil.saveHomeTools(homeModulesResponse.getTools());

                        if (!isADShow){
                            toMain();
                        }
                    }
                });
    }

    /**
     * Called by onADDismissed, by the onNoAD timer and by onResume; see canJump for the two-step
     * rule.
     */
    private void next() {
        if (canJump) {
            toMain();
        } else {
            canJump = true;
        }
    }

    /**
     * The two requests run without waiting on each other; only the config request continues the
     * chain to getHomeModules.
     */
    private void startGo() {
        ApiRepository.getInstance()
                .getHomeBanner()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new FastObserver<String>() {
                    @Override
                    public void _onError(Throwable e) {
                        // Banner errors get only the base handling; nothing later depends on the
                        // banner result.
                        super._onError(e);
                    }

                    @Override
                    public void _onNext(String encryptionData) {
                        String json = AesEncryptionUtil.decrypt(encryptionData);
                        List<HomeBannerInfo> infoList = GsonUtils.fromJson(json, GsonUtils.getListType(HomeBannerInfo.class));
                        // Only the first entry of the list is used, and its children are stored
                        // only when there is at least one.
                        HomeBannerInfo info = infoList.get(0);
                        if (info != null && info.getChildren() != null && info.getChildren().size() > 0) {
                            LocalSpUtil.saveBannerList(info.getChildren());
                        }
                    }
                });
        // All listed config keys are fetched in one call; the switch below matches the same names,
        // and any other key is ignored.
        ApiRepository.getInstance()
                .onlineConfig("androidWaterMarkDogVersionInfo,AWMD_V_state,AWMD_share_url,waterdog_payway,waterdog_contact,water_question,waterdog_img_vip,waterdog_ad_show,waterdog_service_addr")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new FastObserver<String>() {
                    @Override
                    public void _onError(Throwable e) {
                        super._onError(e);
                        // A failed config request still moves on to getHomeModules, so the launch
                        // does not stall here.
                        getHomeModules();
                    }

                    @Override
                    public void _onNext(String encryptionData) {
                        String json = AesEncryptionUtil.decrypt(encryptionData);
                        List<OnlineConfigResponse> infoList = GsonUtils.fromJson(json, GsonUtils.getListType(OnlineConfigResponse.class));

                        // Defaults kept when a key is absent or no channel matches: isP false,
                        // isUpdate false, isSh true.
                        boolean isP = false;
                        boolean isUpdate = false;
                        boolean isSh = true;

                        for (OnlineConfigResponse v : infoList) {
                            switch (v.getKeys()) {
                                case "waterdog_contact":
                                    AppServiceContact appServiceContact = GsonUtils.fromJson(v.getValues(), AppServiceContact.class);
                                    LocalSpUtil.saveContactQQ(appServiceContact.getQq());
                                    LocalSpUtil.saveContactGroup(appServiceContact.getQun_key());
                                    break;
                                case "androidWaterMarkDogVersionInfo":
                                    List<ChannelInfo> channelInfoList = GsonUtils.fromJson(infoList.get(0).getValues(), GsonUtils.getListType(ChannelInfo.class));

                                    // The entry whose channel equals this app's "channel"
                                    // meta-data sets both flags. For example, with installed
                                    // version code 12, an entry with version 12 and service 13
                                    // gives isSh true and isUpdate true, while version 11 and
                                    // service 12 give isSh false and isUpdate false.
                                    for (ChannelInfo channelInfo : channelInfoList) {
                                        if (channelInfo.getChannel().equals(MetaDataUtils.getMetaDataInApp("channel"))) {
                                            isSh = channelInfo.getVersion() == AppUtils.getAppVersionCode();
                                            if (channelInfo.getService() > AppUtils.getAppVersionCode()) {
                                                isUpdate = true;
                                            } else {
                                                isUpdate = false;
                                            }
                                            // Stops at the first matching channel.
                                            break;
                                        }
                                    }
                                    break;
                                case "waterdog_img_vip":
                                    LocalSpUtil.saveVipImage(v.getValues());
                                    break;
                                case "AWMD_V_state":
                                    // Only the exact string "1" sets isP.
                                    isP = v.getValues().equals("1");
                                    break;
                                case "AWMD_share_url":
                                    LocalSpUtil.saveShareUrl(v.getValues());
                                    break;
                                case "waterdog_payway":
                                    LocalSpUtil.savePayway(v.getValues());
                                    break;
                                case "water_question":
                                    LocalSpUtil.saveWaterQuestion(v.getValues());
                                    break;
                                case "waterdog_ad_show":
                                    LocalSpUtil.saveADShow(v.getValues());
                                    break;
                                case "waterdog_service_addr":
                                    LocalSpUtil.saveServiceAddr(v.getValues());
                                    break;
                            }
                        }

                        // The flags are written only after the whole list is read, and
                        // getHomeModules runs afterwards, so it sees the new isSH value.
                        LocalSpUtil.saveIsSh(isSh);
                        LocalSpUtil.saveIsP(isP);
                        LocalSpUtil.saveIsUpdate(isUpdate);
                        getHomeModules();
                    }
                });
    }

    private void toMain() {
        FastUtil.startActivity(mContext, MainActivity.class);
        // Finishing removes the splash from the back stack, so back from MainActivity does not
        // return here.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If next() armed the gate while the activity was paused, resuming makes the jump now.
        if (this.canJump) {
            this.next();
        }
        // Arms the gate so the next call to next() jumps at once.
        this.canJump = true;
    }

    @Override
    public boolean isSupportZoomOut() {
        return true;
    }

    @Override
    public void onZoomOut() {
    }

    @Override
    public void onZoomOutPlayFinish() {
        Log.d("优量汇", "onZoomOutPlayFinish");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending delayed next() so it cannot start MainActivity after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // 开屏页屏蔽回退按钮
    }

    @Override
    public boolean isEventBusEnable() {
        // Opts into the base class's event-bus handling, which messageEvent relies on.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(PrivacyPolicyEvent messageEvent) {
        // After consent, only the data requests start; no ad is fetched on this path.
        if (messageEvent != null) {
            startGo();
        }
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        // The splash has no visible title bar.
        titleBar.setStatusBarLightMode(false).setVisibility(View.GONE);
    }

    @Override
    public void onNoAD(AdError error) {
        Log.i("优量汇", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(), error.getErrorMsg()));
        /** 如果加载广告失败，则在最短展示时间后跳转 */
        long loadAdOrTickCost = System.currentTimeMillis() - fetchSplashADTime;
        // Waits out whatever is left of the minimum time. For example, a failure after 500 ms
        // gives a delay of 1500 ms, and a failure after 2500 ms gives 0.
        long delay = loadAdOrTickCost > minSplashTimeWhenNoAD ? 0 : minSplashTimeWhenNoAD - loadAdOrTickCost;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                next();
            }
        }, delay);
    }

    @Override
    public void onADLoaded(long expireTime) {
        // The download-confirm listener is attached once the ad has loaded.
        splashAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
        Log.i("优量汇", "SplashADFetch expireTimestamp:" + expireTime);
    }

    @Override
    public void onADClicked() {
        Log.i("AD_DEMO", "SplashADClicked clickUrl: " + (splashAD.getExtraInfo() != null ? splashAD.getExtraInfo().get("clickUrl") : ""));
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        Log.i("优量汇", "SplashADTick " + millisUntilFinished + "ms");
    }

    @Override
    public void onADDismissed() {
        Log.i("优量汇", "SplashADDismissed");
        // Dismissal goes through the gate rather than jumping directly, so a dismissal while
        // paused waits for onResume.
        next();
    }

    @Override
    public void onADExposure() {
        Log.i("优量汇", "SplashADExposure");
    }

    @Override
    public void onADPresent() {
        Log.i("AD_DEMO", "SplashADPresent");
    }
}
