/*
 * Shows a preview of the video whose file path arrives in the launching intent, then copies that
 * file into the device's photo folder on request. beforeInitView reads the path and two stored
 * flags, and loadData reads the stored user. initView starts playback at once and resizes the
 * player after its first layout. The save button checks login, the flags and membership fields,
 * then permission, and runs the copy asynchronously. The lifecycle overrides forward pause,
 * resume, stop, back and destroy to the player while it exists.
 */
package com.fenvetor.watermarkdog.module.home.mirror;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.aries.library.fast.retrofit.FastLoadingObserver;
import com.aries.library.fast.retrofit.FastTransformer;
import com.aries.library.fast.util.FastUtil;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.base.BaseFastTitleActivity;
import com.fenvetor.watermarkdog.entity.UserInfo;
import com.fenvetor.watermarkdog.event.LoginSuccessEvent;
import com.fenvetor.watermarkdog.event.PaySuccessEvent;
import com.fenvetor.watermarkdog.module.main.MainActivity;
import com.fenvetor.watermarkdog.module.mine.LoginActivity;
import com.fenvetor.watermarkdog.module.mine.OpenVipActivity;
import com.fenvetor.watermarkdog.util.LocalSpUtil;
import com.fenvetor.watermarkdog.util.SingleMediaScanner;
import com.fenvetor.watermarkdog.util.video.ExtractVideoInfoUtil;
import com.kongzue.dialogx.dialogs.MessageDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreviewVideoActivity extends BaseFastTitleActivity {

    @BindView(R.id.videoPlayerView)
    VideoPlayerView videoPlayerView;

    /**
     * Built in playVideo; set back to null in onDestroy so later lifecycle callbacks skip the
     * player.
     */
    private ExoUserPlayer exoPlayerManager;
    /**
     * Created only inside the layout callback, so onDestroy checks it for null before releasing
     * it.
     */
    private ExtractVideoInfoUtil extractVideoInfoUtil;
    private String videoPath = "";
    /**
     * Both flags are read from LocalSpUtil before the view is built and decide whether saving
     * needs a membership check.
     */
    private boolean isSH = true;
    private boolean isP = false;
    /**
     * Null means no logged-in user; saving then opens LoginActivity instead.
     */
    private UserInfo userInfo;

    @Override
    public void beforeInitView(Bundle savedInstanceState) {
        super.beforeInitView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without a "path" extra the path stays the empty string set on the field.
            videoPath = bundle.getString("path");
        }
        isSH = LocalSpUtil.getIsSH();
        isP = LocalSpUtil.getIsP();
    }

    @Override
    public void setTitleBar(TitleBarView titleBarView) {
        titleBarView
                .setBgResource(R.color.color_theme)
                .setStatusBarLightMode(false)
                .setLeftTextDrawable(R.drawable.ic_back_white)
                .setTitleMainText("预览效果")
                .setRightText("返回首页")
                .setTitleMainTextColorResource(R.color.white)
                .setRightTextColorResource(R.color.white)
                .setDividerVisible(false)
                .setOnRightTextClickListener(view -> ActivityUtils.finishToActivity(MainActivity.class, false));
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_preview_video;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The player's measured size is only known after layout, so sizing waits for the first
        // global layout pass.
        videoPlayerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    // Removed first so later layout passes, including the one caused by
                    // setLayoutParams below, do not run the sizing again.
                    videoPlayerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    //根据视频宽高设置VideoPlayerView的尺寸
                    extractVideoInfoUtil = new ExtractVideoInfoUtil(videoPath);
                    int[] size = extractVideoInfoUtil.getVideoSize();
                    int videoWidth = size[0];
                    int videoHeight = size[1];
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoPlayerView.getLayoutParams();
                    int viewHeight = videoPlayerView.getMeasuredHeight();
                    int viewWidth = videoPlayerView.getMeasuredWidth();

                    // Both ratios are height over width, so the larger ratio belongs to the taller
                    // shape.
                    float videoRatio = (float) videoHeight / videoWidth;
                    float viewRatio = (float) viewHeight / viewWidth;
                    // The view is taller than the video, so width fills it and height is scaled.
                    // For a 1080x1920 view and a 1920x1080 video, 1.78 > 0.5625 gives 1080x607.
                    if (viewRatio > videoRatio) {
                        params.width = viewWidth;
                        params.height = (int) (viewWidth * videoRatio);
                    } else {
                        params.height = viewHeight;
                        params.width = (int) (viewHeight / videoRatio);
                    }
                    videoPlayerView.setLayoutParams(params);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("未知异常请重试");
                    finish();
                }
            }
        });
        // Runs before the layout callback, so playback starts at the view's original size and is
        // resized afterwards.
        playVideo();
    }

    @Override
    public void loadData() {
        super.loadData();
        userInfo = LocalSpUtil.getUserInfo();
    }

    /**
     * Replaces the cached user when a login finishes elsewhere, so the next save tap uses the new
     * account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent loginSuccessEvent) {
        if (loginSuccessEvent != null) {
            userInfo = loginSuccessEvent.getUserInfo();
        }
    }

    /**
     * Same refresh after a payment, so membership fields from the event decide the next save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(PaySuccessEvent paySuccessEvent) {
        if (paySuccessEvent != null) {
            userInfo = paySuccessEvent.getUserInfo();
        }
    }

    private void playVideo() {
        videoPlayerView.setShowBack(false);
        videoPlayerView.showFullscreenTempView(View.GONE);
        // Builds the player for videoPath and keeps the returned instance, which the lifecycle
        // overrides below depend on.
        exoPlayerManager = new VideoPlayerManager.Builder(0, videoPlayerView)
                .setPlayUri(videoPath)
                .create();
        exoPlayerManager.hideControllerView();
        exoPlayerManager.startPlayer();
    }

    @OnClick(R.id.btn_save)
    public void onClickBtnSave() {
        // Checks run in order and the first match wins: no user opens login; isSH true saves; isP
        // false saves; otherwise membership fields decide.
        if (userInfo == null) {
            FastUtil.startActivity(mContext, LoginActivity.class);
            return;
        }
        if (isSH) {
            saveVideo();
            return;
        }
        if (!isP) {
            saveVideo();
            return;
        }
        // A lifetime flag of 1 saves with no expiry check.
        if (userInfo.getIs_life_all() == 1) {
            saveVideo();
        } else {
            // The expiry is compared with the current time in seconds; an expiry of 1000 against a
            // current 999 saves, and an equal value does not.
            if (userInfo.getIs_vip() == 1 && userInfo.getVip_exp_time() > System.currentTimeMillis() / 1000) {
                saveVideo();
            } else {
                MessageDialog.show(getResources().getString(R.string.str_tips), getResources().getString(R.string.str_open_vip_tip), getResources().getString(R.string.str_btn_open_vip), "取消")
                        .setOkButtonClickListener((baseDialog, v) -> {
                            FastUtil.startActivity(mContext, OpenVipActivity.class);
                            // The listener returns false after opening OpenVipActivity.
                            return false;
                        });
            }
        }
    }

    private void saveVideo() {
        String permissionStr;
        // API 33 and above use the video media permission; older versions use external storage
        // read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionStr = Manifest.permission.READ_MEDIA_VIDEO;
        } else {
            permissionStr = Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        // Without the permission nothing is copied; the dialog only offers the app's settings
        // screen.
        if (PermissionUtils.isGranted(permissionStr)) {
            FastTransformer.switchSchedulers(Observable.create((ObservableOnSubscribe<String>) emitter -> {
                // A millisecond timestamp names the file, so repeated saves produce separate
                // files.
                String savePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator + System.currentTimeMillis() + ".mp4";
                if (FileUtils.copy(videoPath, savePath)) {
                    emitter.onNext(savePath);
                } else {
                    // A failed copy becomes an error, which reaches onError below.
                    emitter.onError(new Throwable("保存失败"));
                }
            })).subscribe(new FastLoadingObserver<String>("正在保存...") {
                @Override
                public void _onNext(String path) {
                    MessageDialog.show("提示", "保存成功，视频已保存到" + path, "确认")
                            .setOkButtonClickListener((baseDialog, v) -> {
                                // Reuses this activity's intent with its target class changed, so
                                // its extras go along to MainActivity.
                                startActivity(getIntent().setClass(mContext, MainActivity.class));
                                finish();
                                return false;
                            })
                            .setCancelable(false);
                    // Hands the saved path to SingleMediaScanner after the dialog is shown.
                    new SingleMediaScanner(getApplicationContext(), path);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.showShort("保存失败请重试");
                }
            });
        } else {
            MessageDialog.show("提示", "保存视频需要授予存储权限", "前往设置", "取消")
                    .setOkButtonClickListener((baseDialog, v) -> {
                        PermissionUtils.launchAppDetailsSettings();
                        return false;
                    })
                    .setCancelButtonClickListener((baseDialog, v) -> {
                        baseDialog.dismiss();
                        return false;
                    })
                    .setCancelable(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (exoPlayerManager != null) {
            // Releases through the shared VideoPlayerManager and then through this instance before
            // dropping the reference.
            VideoPlayerManager.getInstance().releaseVideoPlayer();
            exoPlayerManager.onDestroy();
            exoPlayerManager.releasePlayers();
            exoPlayerManager = null;
        }
        //释放视频信息提取器
        if (extractVideoInfoUtil != null) {
            extractVideoInfoUtil.release();
        }
    }

    @Override
    public void onBackPressed() {
        if (exoPlayerManager == null) {
            super.onBackPressed();
        } else {
            // Leaves the screen only when the player's own back handling returns true; otherwise
            // the press stays with the player.
            if (exoPlayerManager.onBackPressed()) {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (exoPlayerManager != null) {
            // Each callback is forwarded only while a player exists, so after onDestroy nulls it
            // these calls are skipped.
            exoPlayerManager.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (exoPlayerManager != null) {
            exoPlayerManager.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (exoPlayerManager != null) {
            exoPlayerManager.onStop();
        }
    }
}
