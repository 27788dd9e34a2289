/*
 * Previews a chosen video and lets the user pick a horizontal or vertical flip. On "下一步" it runs
 * an FFmpeg command that writes the flipped copy into app files storage, then opens
 * PreviewVideoActivity with that file. The path arrives as the "path" extra in beforeInitView and
 * feeds both the ExoUserPlayer preview and the command. initView fits the player to its container
 * once layout is known, ties the radio group to mirrorType and starts playback. Lifecycle
 * callbacks pause, resume, rebuild and release the player, and a progress dialog tracks each
 * command.
 */
package com.fenvetor.watermarkdog.module.home.mirror;

import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.aries.library.fast.module.activity.FastTitleActivity;
import com.aries.library.fast.util.FastUtil;
import com.aries.library.fast.widget.FastLoadDialog;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ToastUtils;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.dialog.CustomProgressLoadingDialog;
import com.fenvetor.watermarkdog.ffmpeg.FFmpegUtil;
import com.fenvetor.watermarkdog.listener.ExoVideoPlayListener;
import com.fenvetor.watermarkdog.util.video.ExtractVideoInfoUtil;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;

public class MirrorActivity extends FastTitleActivity {

    @BindView(R.id.videoPlayerView)
    VideoPlayerView videoPlayerView;
    @BindView(R.id.rg_mirror)
    RadioGroup rgMirror;
    @BindView(R.id.layout_video)
    RelativeLayout layoutVideo;
    @BindView(R.id.iv_play_or_pause)
    ImageView ivPlayOrPause;
    /**
     * Stays empty when the intent carries no extras or no "path" entry.
     */
    private String videoPath = "";
    private ExoUserPlayer exoPlayerManager;
    private ExtractVideoInfoUtil extractVideoInfoUtil;
    /**
     * 1 selects the horizontal flip and 2 the vertical one; only the radio group listener changes
     * it.
     */
    private int mirrorType = 1;
    private int videoWidth = 0;
    private int videoHeight = 0;


    @Override
    public void beforeInitView(Bundle savedInstanceState) {
        super.beforeInitView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) videoPath = bundle.getString("path", "");
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_video_mirror;
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        titleBar.setStatusBarLightMode(false);
        titleBar.setBgResource(R.color.color_theme);
        titleBar.setLeftTextDrawable(R.drawable.ic_back_white);
        titleBar.setTitleMainText("视频镜像");
        titleBar.setRightText("下一步");
        titleBar.setTitleMainTextColorResource(R.color.white);
        titleBar.setRightTextColorResource(R.color.white);
        titleBar.setDividerVisible(false);
        titleBar.setOnRightTextClickListener(v -> {
            // The preview is paused before the command runs.
            if (exoPlayerManager != null) exoPlayerManager.setStartOrPause(false);
            mirrorVideo();
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        videoPlayerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first call, so the sizing runs once, after
                // layoutVideo has been measured.
                videoPlayerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                extractVideoInfoUtil = new ExtractVideoInfoUtil(videoPath);
                int[] videoSize = extractVideoInfoUtil.getVideoSize();
                videoWidth = videoSize[0];
                videoHeight = videoSize[1];
                RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) videoPlayerView.getLayoutParams();
                int rootHeight = layoutVideo.getMeasuredHeight();
                int rootWidth = layoutVideo.getMeasuredWidth();
                // vr is the video's height over width. When the container is relatively taller
                // than the video, the width fills it; otherwise the height does. For example, a
                // 1920x1080 video gives vr 0.5625, and in a 1080x1500 container 1500/1080 ≈ 1.39 >
                // 0.5625, so the size becomes 1080 wide and 607 high.
                float vr = (float) videoHeight / videoWidth;
                if ((float) rootHeight / rootWidth > vr) {
                    videoParams.width = rootWidth;
                    videoParams.height = (int) ((float) rootWidth * vr);
                } else {
                    videoParams.height = rootHeight;
                    videoParams.width = (int) ((float) rootHeight / vr);
                }
            }
        });

        rgMirror.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than the vertical button maps back to the horizontal flip.
            if (checkedId == R.id.rd_vertical_mirror) {
                mirrorType = 2;
            } else {
                mirrorType = 1;
            }
        });

        playVideo();
    }

    /**
     * 播放所选视频
     */
    private void playVideo() {
        VideoPlayerManager.getInstance().setClick(true);
        videoPlayerView.setShowBack(false);
        // The custom play/pause and restart buttons drive the player because its own controller is
        // hidden.
        exoPlayerManager = new VideoPlayerManager.Builder(0, videoPlayerView)
                .setPlayUri(videoPath).create();
        exoPlayerManager.hideControllerView();
        exoPlayerManager.addVideoInfoListener(new ExoVideoPlayListener() {
            @Override
            public void onPlayEnd() {
                // Reaching the end seeks back to the start, so the preview loops.
                onClickRestart();
            }

            @Override
            public void isPlaying(boolean isPlay) {
                super.isPlaying(isPlay);
                ivPlayOrPause.setImageResource(isPlay ? R.drawable.ic_tool_pause : R.drawable.ic_tool_play);
            }

        });
        exoPlayerManager.startPlayer();
    }

    private void mirrorVideo() {
        // Every run writes to the same fixed file name in the app files directory, so a new run
        // replaces the previous output.
        String output = this.getFilesDir().getPath() + File.separator + "ffmpeg_out" + ".mp4";
        if (mirrorType == 1) {
            String[] command = FFmpegUtil.videoHorizontalFlip(videoPath, output);
            executeFFmpegCmd(command, output);
        } else {
            String[] command = FFmpegUtil.videoVerticalFlip(videoPath, output);
            executeFFmpegCmd(command, output);
        }
    }


    private CustomProgressLoadingDialog customProgressLoadingDialog;
    private FastLoadDialog ffmpegLoadDialog;

    /**
     * 创建加载动画
     */
    private void createFFmpegDialog() {
        // Both dialogs are built once and reused across runs; destroyFFmpegDialog nulls them, so a
        // later call builds fresh ones.
        if (customProgressLoadingDialog == null) {
            customProgressLoadingDialog = new CustomProgressLoadingDialog(mContext);
        }
        if (ffmpegLoadDialog == null) {
            ffmpegLoadDialog = new FastLoadDialog(mContext, customProgressLoadingDialog).setCancelable(false).setCanceledOnTouchOutside(false);
        }
    }

    /**
     * 销毁Dialog
     */
    private void destroyFFmpegDialog() {
        cancelFFmpegDialog();
        ffmpegLoadDialog = null;
        customProgressLoadingDialog = null;
    }

    /**
     * 取消Dialog
     */
    private void cancelFFmpegDialog() {
        if (customProgressLoadingDialog != null) {
            // Progress is reset to 0 before cancelling so a reused dialog starts empty on the next
            // run.
            customProgressLoadingDialog.setProgress(0);
            customProgressLoadingDialog.cancel();
        }
        if (ffmpegLoadDialog != null)
            ffmpegLoadDialog.dismiss();
    }


    /**
     * 执行ffmpeg命令
     */
    private void executeFFmpegCmd(String[] commands, String outputPath) {
        // A null command array means there is nothing to run, so it returns before any dialog is
        // shown.
        if (commands == null) return;
        createFFmpegDialog();
        ffmpegLoadDialog.show();
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onFinish() {
                        cancelFFmpegDialog();
                        File file = new File(outputPath);
                        // onFinish opens the preview only when the output file exists; otherwise
                        // it asks the user to retry.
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
                        // Values of 100 or more never reach the dialog, and completion is handled
                        // by onFinish instead.
                        if (customProgressLoadingDialog != null && progress < 100) {
                            customProgressLoadingDialog.setProgress(progress);
                        }
                    }

                    @Override
                    public void onCancel() {
                        cancelFFmpegDialog();
                    }

                    @Override
                    public void onError(String message) {
                        cancelFFmpegDialog();
                        ToastUtils.showShort(message);
                    }
                });

    }

    @OnClick(R.id.iv_play_or_pause)
    public void onClickPlayOrPause() {
        if (exoPlayerManager == null) return;
        // A null player means there is none to toggle, so the preview is rebuilt; otherwise
        // playWhenReady is flipped.
        if (exoPlayerManager.getPlayer() != null) {
            boolean isPlay = exoPlayerManager.getPlayer().getPlayWhenReady();
            exoPlayerManager.setStartOrPause(!isPlay);
        } else {
            playVideo();
        }
    }

    @OnClick(R.id.iv_restart)
    public void onClickRestart() {
        if (exoPlayerManager == null) return;
        if (exoPlayerManager.getPlayer() != null) {
            exoPlayerManager.seekTo(0L);
        } else {
            playVideo();
        }
    }

    @Override
    public void onBackPressed() {
        if (exoPlayerManager == null) {
            super.onBackPressed();
        } else {
            // The player gets the back press first, and the activity handles it only when the
            // player returns true.
            if (exoPlayerManager.onBackPressed()) super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (exoPlayerManager != null) {
            exoPlayerManager.onPause();
            // The icon is set to play because playback is paused here.
            ivPlayOrPause.setImageResource(R.drawable.ic_tool_play);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (exoPlayerManager != null) {
            exoPlayerManager.onResume();
            exoPlayerManager.setStartOrPause(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (exoPlayerManager != null) exoPlayerManager.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (exoPlayerManager != null) {
            // On return from the stopped state the old player is fully released. The field is null
            // after this block in every case, so the branch below always builds a new player. 100
            // ms later a simulated click runs onClickPlayOrPause on it.
            VideoPlayerManager.getInstance().releaseVideoPlayer();
            exoPlayerManager.onDestroy();
            exoPlayerManager.releasePlayers();
            exoPlayerManager = null;
        }
        if (exoPlayerManager == null || exoPlayerManager.getPlayer() == null) {
            playVideo();
            videoPlayerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ivPlayOrPause.performClick();
                }
            }, 100);
        }
    }

    @Override
    protected void onDestroy() {
        // The frame extractor, RxFFmpeg and its listener are shut down before super.onDestroy; the
        // player and dialogs are released after it.
        if (extractVideoInfoUtil != null) extractVideoInfoUtil.release();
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
}
