/*
 * Lets the user draw rectangles over a playing video, then runs an FFmpeg command that removes
 * those regions and opens the result in a preview screen. beforeInitView reads the video path from
 * the intent extras. initView starts playback and, once layout has run, sizes the player and the
 * overlaid RectView to the video's aspect ratio and records the overlay height. The title bar's
 * right button passes the drawn rectangles to removeWaterMark, which scales them to video pixels
 * and hands the built command to executeFFmpegCmd. The lifecycle callbacks pause, resume, rebuild
 * and release the single player held in exoPlayerManager.
 */
package com.fenvetor.watermarkdog.module.home.removemark;

import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.aries.library.fast.util.FastUtil;
import com.aries.library.fast.widget.FastLoadDialog;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ToastUtils;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.base.BaseFastTitleActivity;
import com.fenvetor.watermarkdog.dialog.CustomProgressLoadingDialog;
import com.fenvetor.watermarkdog.ffmpeg.FFmpegUtil;
import com.fenvetor.watermarkdog.listener.ExoVideoPlayListener;
import com.fenvetor.watermarkdog.module.home.mirror.PreviewVideoActivity;
import com.fenvetor.watermarkdog.util.video.ExtractVideoInfoUtil;
import com.fenvetor.watermarkdog.widget.rectview.RectView;
import com.fenvetor.watermarkdog.widget.rectview.RectViewInfo;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The video's pixel size and the overlay height set during layout are shared state;
 * removeWaterMark needs both to convert view coordinates into video coordinates.
 */
public class RemoveWaterMarkActivity extends BaseFastTitleActivity {

    private String videoPath = "";
    @BindView(R.id.videoPlayerView)
    VideoPlayerView videoPlayerView;
    @BindView(R.id.rect_view)
    RectView rectView;
    @BindView(R.id.layout_video)
    RelativeLayout layoutVideo;
    private ExtractVideoInfoUtil extractVideoInfoUtil;
    /**
     * rectViewHeight is the on-screen height of the overlay and stays 0 until the layout callback
     * in initView has sized it.
     */
    private int videoWidth = 0, videoHeight = 0, rectViewHeight = 0;
    @BindView(R.id.iv_play_or_pause)
    ImageView ivPlayOrPause;
    private ExoUserPlayer exoPlayerManager;

    @Override
    public void beforeInitView(Bundle savedInstanceState) {
        super.beforeInitView(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            videoPath = extras.getString("path", "");
        }
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        titleBar
                .setBgResource(R.color.color_theme)
                .setStatusBarLightMode(false)
                .setLeftTextDrawable(R.drawable.ic_back_white)
                .setTitleMainText("去水印")
                .setRightText("下一步")
                .setTitleMainTextColorResource(R.color.white)
                .setRightTextColorResource(R.color.white)
                .setDividerVisible(false)
                .setOnRightTextClickListener(v -> {
                    // Processing only starts when at least one rectangle has been drawn; otherwise
                    // a toast asks the user to select an area.
                    if (rectView != null && rectView.getRectFList() != null && rectView.getRectFList().size() > 0) {
                        if (exoPlayerManager != null) {
                            // Playback is paused first so the video does not keep playing behind
                            // the progress dialog.
                            exoPlayerManager.setStartOrPause(false);
                        }
                        removeWaterMark(rectView.getRectFList());
                    } else {
                        ToastUtils.showShort("请选取水印区域");
                    }
                });
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_video_remove_water_mark;
    }

    @Override
    public void initView(final Bundle savedInstanceState) {
        // Measured sizes of layoutVideo are only known after layout, so the sizing runs in a
        // one-shot global layout listener.
        rectView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the sizing run once, even though changing the
                // layout params below triggers another layout pass.
                rectView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                try {
                    // An empty path or a missing file skips sizing, so the views keep their layout
                    // sizes and rectViewHeight stays 0.
                    if (TextUtils.isEmpty(videoPath)) {
                        return;
                    } else {
                        File file = new File(videoPath);
                        if (!file.exists()) {
                            return;
                        }
                    }
                    extractVideoInfoUtil = new ExtractVideoInfoUtil(videoPath);
                    int[] videoSize = extractVideoInfoUtil.getVideoSize();
                    videoWidth = videoSize[0];
                    videoHeight = videoSize[1];

                    RelativeLayout.LayoutParams videoLayoutParams = (RelativeLayout.LayoutParams) videoPlayerView.getLayoutParams();
                    RelativeLayout.LayoutParams rectLayoutParams = (RelativeLayout.LayoutParams) rectView.getLayoutParams();
                    int measuredHeight = layoutVideo.getMeasuredHeight();
                    int measuredWidth = layoutVideo.getMeasuredWidth();

                    // Both ratios are height over width. For a 1920x1080 video in a 1080x1500
                    // container, videoRatio is 0.5625 and layoutRatio about 1.389, so the first
                    // branch gives 1080x607.
                    float videoRatio = videoHeight / (videoWidth * 1.0f);
                    float layoutRatio = measuredHeight / (measuredWidth * 1.0f);

                    // 容器比视频更高时按宽度铺满，否则按高度铺满
                    if (layoutRatio > videoRatio) {
                        videoLayoutParams.width = measuredWidth;
                        rectLayoutParams.width = measuredWidth;
                        videoLayoutParams.height = (int) (measuredWidth * videoRatio);
                        rectLayoutParams.height = (int) (measuredWidth * videoRatio);

                        rectViewHeight = (int) (measuredWidth * videoRatio);
                    } else {
                        videoLayoutParams.height = measuredHeight;
                        rectLayoutParams.height = measuredHeight;
                        rectViewHeight = measuredHeight;

                        videoLayoutParams.width = (int) (measuredHeight / (videoRatio));
                        rectLayoutParams.width = (int) (measuredHeight / (videoRatio));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("未知异常请重试");
                    finish();
                }
            }
        });
        // Playback starts right away and does not wait for the layout callback above.
        playVideo();
    }

    @Override
    public void onBackPressed() {
        if (exoPlayerManager == null) {
            super.onBackPressed();
        } else {
            // The back press only leaves the screen when the player reports true from its own
            // onBackPressed.
            boolean isBackPress = exoPlayerManager.onBackPressed();
            if (isBackPress) {
                super.onBackPressed();
            }
        }
    }

    @OnClick(R.id.iv_play_or_pause)
    public void onClickPlayOrPause() {
        if (exoPlayerManager == null) {
            return;
        }
        if (exoPlayerManager.getPlayer() != null) {
            // getPlayWhenReady tells whether playback is on, so inverting it toggles between play
            // and pause.
            boolean ready = exoPlayerManager.getPlayer().getPlayWhenReady();
            exoPlayerManager.setStartOrPause(!ready);
        } else {
            // If no underlying player exists, a fresh one is built and started instead of
            // toggling.
            playVideo();
        }
    }

    @OnClick(R.id.iv_restart)
    public void onClickRestart() {
        if (exoPlayerManager == null) {
            return;
        }
        if (exoPlayerManager.getPlayer() != null) {
            // Also runs from onPlayEnd, so a finished video returns to its start.
            exoPlayerManager.seekTo(0);
        } else {
            playVideo();
        }
    }

    @Override
    protected void onDestroy() {
        if (extractVideoInfoUtil != null) {
            extractVideoInfoUtil.release();
        }

        // Any FFmpeg run still in progress is stopped and its listener cleared before the screen
        // is torn down.
        RxFFmpegInvoke.getInstance().exit();
        RxFFmpegInvoke.getInstance().setFFmpegListener(null);
        super.onDestroy();
        if (exoPlayerManager != null) {
            VideoPlayerManager.getInstance().releaseVideoPlayer();
            exoPlayerManager.onDestroy();
            exoPlayerManager.releasePlayers();
            exoPlayerManager = null;
        }
        destroyFFmpegDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (exoPlayerManager != null) {
            // The icon is switched to the play image because the player has just been paused.
            exoPlayerManager.onPause();
            ivPlayOrPause.setImageResource(R.drawable.ic_tool_play);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The old player is released and a new one built whenever the activity comes back from the
        // stopped state.
        if (exoPlayerManager != null) {
            VideoPlayerManager.getInstance().releaseVideoPlayer();
            exoPlayerManager.onDestroy();
            exoPlayerManager.releasePlayers();
            exoPlayerManager = null;
        }
        // After the teardown above, exoPlayerManager is null, so this branch always rebuilds
        // playback.
        if (exoPlayerManager == null || exoPlayerManager.getPlayer() == null) {
            playVideo();
            // After 100 ms a tap on the play/pause button is simulated, which inverts the new
            // player's play-when-ready state.
            videoPlayerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ivPlayOrPause.performClick();
                }
            }, 100);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (exoPlayerManager != null) {
            exoPlayerManager.onResume();
            // Resuming also restarts playback, not only the player's internal state.
            exoPlayerManager.setStartOrPause(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (exoPlayerManager != null) {
            exoPlayerManager.onStop();
        }
    }

    /**
     * Each call builds a new player for videoPath on videoPlayerView and replaces exoPlayerManager
     * without releasing the previous one.
     */
    private void playVideo() {
        VideoPlayerManager.getInstance().setClick(true);
        videoPlayerView.setShowBack(false);
        exoPlayerManager = new VideoPlayerManager.Builder(0, videoPlayerView)
                .setPlayUri(videoPath)
                .create();
        exoPlayerManager.addVideoInfoListener(new ExoVideoPlayListener() {
            @Override
            public void isPlaying(boolean playing) {
                super.isPlaying(playing);
                // Keeps the play/pause icon in step with the player's real state.
                ivPlayOrPause.setImageResource(playing ? R.drawable.ic_tool_pause : R.drawable.ic_tool_play);
            }

            @Override
            public void onPlayEnd() {
                onClickRestart();
            }
        });
        exoPlayerManager.hideControllerView();
        exoPlayerManager.startPlayer();
    }

    /**
     * Reused between runs and cleared at the start of each removeWaterMark call.
     */
    private List<RectF> rectFList = new ArrayList<>();

    private void removeWaterMark(List<RectViewInfo> rectList) {
        rectFList.clear();
        // One factor serves both axes because the overlay keeps the video's aspect ratio. With a
        // 1080-pixel-high video shown 607 pixels high, the factor is about 1.779, so a left edge
        // at 100 becomes about 177.9.
        float scaleSize = videoHeight / (rectViewHeight * 1.0f);
        RectF rectF;
        for (RectViewInfo info : rectList) {
            // Each rectangle is copied before scaling, so the RectView's own rectangles keep their
            // on-screen values.
            rectF = new RectF(info.getRectF());
            rectF.left *= scaleSize;
            rectF.top *= scaleSize;
            rectF.right *= scaleSize;
            rectF.bottom *= scaleSize;
            rectFList.add(rectF);
        }
        // Every run writes to this same file name in the app cache directory.
        String path = getCacheDir().getPath() + File.separator + "ffmpeg_out.mp4";
        String[] commands = FFmpegUtil.removeWaterMark(videoPath, path, rectFList);
        executeFFmpegCmd(commands, path);
    }

    private CustomProgressLoadingDialog loadingDialog;
    private FastLoadDialog loadDialog;

    private void destroyFFmpegDialog() {
        cancelFFmpegDialog();
        loadDialog = null;
        loadingDialog = null;
    }

    /**
     * Progress is reset to 0 so the next run starts the bar from zero.
     */
    private void cancelFFmpegDialog() {
        if (loadingDialog != null) {
            loadingDialog.setProgress(0);
            loadingDialog.cancel();
        }
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }

    private void executeFFmpegCmd(String[] cmds, String outPath) {
        // A null command array does nothing and shows no dialog.
        if (cmds == null) return;
        // Both dialogs are created once and reused across runs, and the outer one cannot be
        // dismissed by the user.
        if (loadingDialog == null) {
            loadingDialog = new CustomProgressLoadingDialog(mContext);
        }
        if (loadDialog == null) {
            loadDialog = new FastLoadDialog(mContext, loadingDialog)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false);
        }
        loadDialog.show();
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(cmds)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onFinish() {
                        cancelFFmpegDialog();
                        File file = new File(outPath);
                        // Success is judged only by whether the output file exists after FFmpeg
                        // finishes.
                        if (file.exists()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("path", file.getAbsolutePath());
                            FastUtil.startActivity(mContext, PreviewVideoActivity.class, bundle);
                        } else {
                            ToastUtils.showShort("处理失败请重试");
                        }
                    }

                    @Override
                    public void onProgress(int progress, long progressTime) {
                        if (loadingDialog != null) {
                            // Values of 100 and above are not shown; the dialog is closed in
                            // onFinish.
                            if (progress < 100) {
                                loadingDialog.setProgress(progress);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        cancelFFmpegDialog();
                    }

                    @Override
                    public void onError(String message) {
                        cancelFFmpegDialog();
                        // The FFmpeg error message is shown to the user as it is.
                        ToastUtils.showShort(message);
                    }
                });
    }
}
