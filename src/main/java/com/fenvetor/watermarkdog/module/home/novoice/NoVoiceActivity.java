/*
 * Plays a video passed in through the "path" extra and, when the title bar's right action is
 * tapped, runs an FFmpeg command built by FFmpegUtil.extractVideo that writes a file under app
 * storage. After the first layout pass, the player view is resized to the video's aspect ratio.
 * The activity's own play/pause and restart icons drive one shared ExoUserPlayer, which is rebuilt
 * on restart and released on destroy. While FFmpeg runs, a progress dialog blocks input; a
 * finished run opens PreviewVideoActivity if the output file exists.
 */
package com.fenvetor.watermarkdog.module.home.novoice;

import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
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
import com.fenvetor.watermarkdog.module.home.mirror.PreviewVideoActivity;
import com.fenvetor.watermarkdog.util.video.ExtractVideoInfoUtil;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;

public class NoVoiceActivity extends FastTitleActivity {

    @BindView(R.id.videoPlayerView)
    VideoPlayerView videoPlayerView;
    @BindView(R.id.layout_video)
    RelativeLayout layoutVideo;
    @BindView(R.id.iv_play_or_pause)
    ImageView ivPlayOrPause;

    /**
     * Defaults to empty when no "path" extra arrives; the player, the size extraction and the
     * FFmpeg command all read it.
     */
    private String videoPath = "";
    /**
     * Filled only inside the first global layout callback, so it stays 0 until layout has
     * happened.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;
    /**
     * Null until playVideo builds it, and set back to null whenever onRestart or onDestroy
     * releases it; every caller null-checks it.
     */
    private ExoUserPlayer exoPlayerManager;
    private ExtractVideoInfoUtil extractVideoInfoUtil;
    private FastLoadDialog ffmpegLoadDialog;
    private CustomProgressLoadingDialog customProgressLoadingDialog;

    @Override
    public void beforeInitView(Bundle savedInstanceState) {
        super.beforeInitView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            videoPath = bundle.getString("path", "");
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_video_no_voice;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The container's measured size is only known after layout, so fitting waits for the first
        // global layout and then unregisters itself so it runs once.
        videoPlayerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                videoPlayerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                extractVideoInfoUtil = new ExtractVideoInfoUtil(videoPath);
                int[] size = extractVideoInfoUtil.getVideoSize();
                videoWidth = size[0];
                videoHeight = size[1];
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoPlayerView.getLayoutParams();
                int maxHeight = layoutVideo.getMeasuredHeight();
                int maxWidth = layoutVideo.getMeasuredWidth();
                // Example: a 1920x1080 video in a 1080x1500 container gives ratio 0.5625;
                // 1500/1080 is about 1.39, which is larger, so the width becomes 1080 and the
                // height 607.
                float videoRatio = (float) videoHeight / videoWidth;
                if ((float) maxHeight / maxWidth > videoRatio) {
                    params.width = maxWidth;
                    params.height = (int) (maxWidth * videoRatio);
                } else {
                    params.height = maxHeight;
                    params.width = (int) (maxHeight / videoRatio);
                }
            }
        });
        // Runs right away, before the layout callback fires, so playback starts without waiting
        // for the sizing.
        playVideo();
    }

    @Override
    public void onBackPressed() {
        if (this.exoPlayerManager == null) {
            super.onBackPressed();
        } else if (this.exoPlayerManager.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.iv_play_or_pause)
    public void onClickPlayOrPause() {
        if (this.exoPlayerManager != null) {
            // A null inner player means playback was torn down, so it is rebuilt instead of
            // toggled.
            if (this.exoPlayerManager.getPlayer() != null) {
                boolean playWhenReady = this.exoPlayerManager.getPlayer().getPlayWhenReady();
                // Flips play-when-ready; the isPlaying listener in playVideo then updates the
                // icon.
                this.exoPlayerManager.setStartOrPause(!playWhenReady);
            } else {
                playVideo();
            }
        }
    }

    @OnClick(R.id.iv_restart)
    public void onClickRestart() {
        if (this.exoPlayerManager != null) {
            if (this.exoPlayerManager.getPlayer() != null) {
                // Also used as the loop step from onPlayEnd, so the video restarts from zero when
                // it ends.
                this.exoPlayerManager.seekTo(0);
            } else {
                playVideo();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (extractVideoInfoUtil != null) {
            extractVideoInfoUtil.release();
        }
        // Stops any FFmpeg run still going and drops its listener before the activity goes away.
        RxFFmpegInvoke.getInstance().exit();
        RxFFmpegInvoke.getInstance().setFFmpegListener(null);
        super.onDestroy();
        if (this.exoPlayerManager != null) {
            // The shared manager is released before this activity's player, which is then nulled
            // so later null checks skip it.
            VideoPlayerManager.getInstance().releaseVideoPlayer();
            this.exoPlayerManager.onDestroy();
            this.exoPlayerManager.releasePlayers();
            this.exoPlayerManager = null;
        }


        destroyFFmpegDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.exoPlayerManager != null) {
            this.exoPlayerManager.onPause();
            // Sets the play icon directly, because the player is paused here without going through
            // the toggle.
            ivPlayOrPause.setImageResource(R.drawable.ic_tool_play);


        }
    }


    // 重新进入时释放旧播放器并重新创建
    @Override
    protected void onRestart() {
        super.onRestart();

        // Tears down the old player completely, which leaves the field null so the branch below
        // always rebuilds it.
        if (this.exoPlayerManager != null) {
            VideoPlayerManager.getInstance().releaseVideoPlayer();
            this.exoPlayerManager.onDestroy();
            this.exoPlayerManager.releasePlayers();
            this.exoPlayerManager = null;
        }

        if (this.exoPlayerManager == null || this.exoPlayerManager.getPlayer() == null) {
            playVideo();

            // The click goes through onClickPlayOrPause 100 ms later, flipping the rebuilt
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
        if (this.exoPlayerManager != null) {
            this.exoPlayerManager.onResume();
            // Resumes playback whenever the activity comes back to the front.
            this.exoPlayerManager.setStartOrPause(true);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (this.exoPlayerManager != null) {
            this.exoPlayerManager.onStop();
        }
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        titleBar.setStatusBarLightMode(false);
        titleBar.setBgResource(R.color.color_theme);
        titleBar.setLeftTextDrawable(R.drawable.ic_back_white);
        titleBar.setTitleMainText("视频去声音");
        titleBar.setRightText("下一步");
        titleBar.setTitleMainTextColorResource(R.color.white);
        titleBar.setRightTextColorResource(R.color.white);
        titleBar.setDividerVisible(false);
        titleBar.setOnRightTextClickListener(v -> {
            if (this.exoPlayerManager != null) {
                // Pauses playback before the FFmpeg run so the video does not keep playing under
                // the progress dialog.
                this.exoPlayerManager.setStartOrPause(false);
            }
            muteVideo();
        });
    }

    /**
     * 播放视频
     */
    private void playVideo() {
        // Sets the click flag on the shared VideoPlayerManager before a new player is built with
        // index 0 on this view.
        VideoPlayerManager.getInstance().setClick(true);
        videoPlayerView.setShowBack(false);
        this.exoPlayerManager = new VideoPlayerManager.Builder(0, videoPlayerView)
                .setPlayUri(videoPath)
                .create();
        // The library's controller is hidden, so the activity's own icons are the only playback
        // controls.
        this.exoPlayerManager.hideControllerView();
        this.exoPlayerManager.addVideoInfoListener(new ExoVideoPlayListener() {
            @Override
            public void isPlaying(boolean isPlay) {
                super.isPlaying(isPlay);
                ivPlayOrPause.setImageResource(!isPlay ? R.drawable.ic_tool_play : R.drawable.ic_tool_pause);
            }

            @Override
            public void onPlayEnd() {
                onClickRestart();
            }
        });
        this.exoPlayerManager.startPlayer();
    }

    /**
     * 去除视频中的声音
     */
    private void muteVideo() {
        // Each run writes to the same fixed file name in the app's files directory.
        String outputPath = getFilesDir().getPath() + File.separator + "ffmpeg_out.mp4";
        String[] cmds = FFmpegUtil.extractVideo(videoPath, outputPath);
        executeFFmpegCmd(cmds, outputPath);
    }

    private void executeFFmpegCmd(String[] cmds, String outputPath) {
        // A null command array ends here, before any dialog is created or shown.
        if (cmds == null) {
            return;
        }
        // Both dialogs are created once and reused on later runs; the loading dialog wraps the
        // progress view.
        if (this.customProgressLoadingDialog == null) {
            this.customProgressLoadingDialog = new CustomProgressLoadingDialog(mContext);
        }

        if (this.ffmpegLoadDialog == null) {
            // Not cancelable by back or outside touch, so it can only close through
            // cancelFFmpegDialog.
            this.ffmpegLoadDialog = new FastLoadDialog(mContext, this.customProgressLoadingDialog).setCancelable(false).setCanceledOnTouchOutside(false);
        }

        this.ffmpegLoadDialog.show();

        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(cmds)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onCancel() {
                        cancelFFmpegDialog();
                    }

                    @Override
                    public void onError(String message) {
                        cancelFFmpegDialog();
                        ToastUtils.showShort(message);
                    }

                    @Override
                    public void onFinish() {
                        cancelFFmpegDialog();

                        File file = new File(outputPath);
                        // Success is judged only by the output file existing; the preview screen
                        // receives its absolute path.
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
                        if (NoVoiceActivity.this.customProgressLoadingDialog == null) return;
                        // Values of 100 and above are not shown; onFinish closes the dialog and
                        // resets progress to 0.
                        if (progress < 100) {
                            NoVoiceActivity.this.customProgressLoadingDialog.setProgress(progress);
                        }
                    }
                });
    }

    private void cancelFFmpegDialog() {
        // Null checks let this run from onDestroy even if no FFmpeg command was ever started.
        if(this.customProgressLoadingDialog != null) {
            // Resetting to 0 before closing means the next run's dialog starts from empty rather
            // than the last value.
            this.customProgressLoadingDialog.setProgress(0);
            this.customProgressLoadingDialog.cancel();
        }
        if (this.ffmpegLoadDialog != null) {
            this.ffmpegLoadDialog.dismiss();
        }
    }

    private void destroyFFmpegDialog() {
        cancelFFmpegDialog();
        // Dropping the references after closing lets executeFFmpegCmd create new dialogs if it
        // runs again.
        this.ffmpegLoadDialog = null;
        this.customProgressLoadingDialog = null;
    }

}
