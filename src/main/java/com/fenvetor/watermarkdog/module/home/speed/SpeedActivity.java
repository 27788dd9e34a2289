/*
 * Lets the user preview a video, pick a playback speed on a seek bar and render a re-timed copy
 * with FFmpeg, then opens the result in PreviewVideoActivity. The input path arrives in the "path"
 * extra, and one ExoUserPlayer plays that file; the lifecycle callbacks pause, stop, rebuild or
 * release it. Tapping the title bar's right text pauses playback, builds an FFmpeg command from
 * the seek bar's float value and runs it through RxFFmpegInvoke. A lazily created progress dialog
 * shows while it runs. The FFmpeg subscription is bound to the DESTROY event, so its callbacks
 * stop once the activity is destroyed.
 */
package com.fenvetor.watermarkdog.module.home.speed;

import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.xw.repo.BubbleSeekBar;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;

public class SpeedActivity extends FastTitleActivity {

    @BindView(R.id.videoPlayerView)
    VideoPlayerView videoPlayerView;
    @BindView(R.id.seekBar)
    BubbleSeekBar seekBar;
    @BindView(R.id.tvVideoSpeed)
    TextView tvVideoSpeed;
    @BindView(R.id.layout_video)
    RelativeLayout layoutVideo;
    @BindView(R.id.iv_play_or_pause)
    ImageView ivPlayOrPause;

    /**
     * Null until playVideo runs and again after onRestart or onDestroy release it, so every use is
     * guarded by a null check.
     */
    private ExoUserPlayer exoPlayerManager;
    private ExtractVideoInfoUtil extractVideoInfoUtil;
    /**
     * Stays empty when the launching intent has no extras or no "path" key.
     */
    private String videoPath = "";
    /**
     * Filled from the file's metadata on the first layout pass and used only to derive the aspect
     * ratio that sizes the player view.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;

    /**
     * Lazily built by executeFFmpegCmd and reused across runs; destroyFFmpegDialog nulls it so the
     * next run rebuilds it.
     */
    private FastLoadDialog ffmpegLoadDialog;
    private CustomProgressLoadingDialog customProgressLoadingDialog;

    /**
     * Resets progress to 0 before cancelling, so a later run of the reused dialog does not start
     * at the previous run's percentage.
     */
    private void cancelFFmpegDialog() {
        if (customProgressLoadingDialog != null) {
            customProgressLoadingDialog.setProgress(0);
            customProgressLoadingDialog.cancel();
        }

        if (ffmpegLoadDialog != null) {
            ffmpegLoadDialog.dismiss();
        }
    }

    private void destroyFFmpegDialog() {
        cancelFFmpegDialog();
        ffmpegLoadDialog = null;
        customProgressLoadingDialog = null;
    }

    /**
     * Shows a non-cancelable progress dialog, runs the command and routes each outcome back to the
     * UI. A null command does nothing and shows no dialog. The dialog cannot be dismissed by back
     * or by touching outside, so only the subscriber's finish, cancel or error callbacks close it.
     */
    private void executeFFmpegCmd(String[] cmd, final String outputPath) {
        if (cmd == null) {
            return;
        }

        if (customProgressLoadingDialog == null) {
            customProgressLoadingDialog = new CustomProgressLoadingDialog(mContext);
        }

        if (ffmpegLoadDialog == null) {
            ffmpegLoadDialog = new FastLoadDialog(mContext, customProgressLoadingDialog).setCancelable(false).setCanceledOnTouchOutside(false);
        }

        ffmpegLoadDialog.show();

        // bindUntilEvent ends the subscription on DESTROY, so no callback touches views or starts
        // an activity after the screen is gone.
        RxFFmpegInvoke.getInstance().runCommandRxJava(cmd).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                cancelFFmpegDialog();
                File file = new File(outputPath);
                // Success is judged by the output file existing, not by the finish callback alone.
                // Because the output path is fixed, a file left by an earlier run would also pass
                // this check.
                if (file.exists()) {
                    Bundle arguments = new Bundle();
                    arguments.putString("path", file.getAbsolutePath());
                    FastUtil.startActivity(mContext, PreviewVideoActivity.class, arguments);
                } else {
                    ToastUtils.showShort("处理失败请重试");
                }
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                // Values of 100 or more are not shown, so the bar stops at 99 until onFinish
                // closes the dialog.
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

    /**
     * Sets the label to 1.0 before a listener exists, then keeps it equal to the seek bar's float
     * value on every change; only onProgressChanged is used.
     */
    private void initSeekBar() {
        tvVideoSpeed.setText(String.format(getString(R.string.video_play_speed), 1.0f));
        seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                tvVideoSpeed.setText(String.format(getString(R.string.video_play_speed), progressFloat));
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
    }

    private void playVideo() {
        VideoPlayerManager.getInstance().setClick(true);
        videoPlayerView.setShowBack(false);

        exoPlayerManager = new VideoPlayerManager.Builder(0, videoPlayerView)
                .setPlayUri(videoPath).create();
        exoPlayerManager.hideControllerView();
        // Keeps the play/pause icon in step with the player's play-when-ready flag. When the end
        // is reached it seeks back to 0, so the preview loops.
        exoPlayerManager.addVideoInfoListener(new ExoVideoPlayListener() {
            @Override
            public void isPlaying(boolean playWhenReady) {
                super.isPlaying(playWhenReady);
                ivPlayOrPause.setImageResource(playWhenReady ? R.drawable.ic_tool_pause : R.drawable.ic_tool_play);
            }

            @Override
            public void onPlayEnd() {
                onClickRestart();
            }
        });
        exoPlayerManager.startPlayer();
    }

    /**
     * Always writes to the same file in the cache directory, so each run replaces the previous
     * output. The seek bar's float value is passed as the speed factor.
     */
    private void speedVideo() {
        String outputVideoPath = getCacheDir().getPath() + File.separator + "ffmpeg_out.mp4";
        String[] command = FFmpegUtil.videoSpeed(videoPath, outputVideoPath, seekBar.getProgressFloat());
        executeFFmpegCmd(command, outputVideoPath);
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        titleBar.setBgResource(R.color.color_theme)
                .setStatusBarLightMode(false)
                .setLeftTextDrawable(R.drawable.ic_back_white)
                .setTitleMainText("视频变速")
                .setRightText("下一步")
                .setTitleMainTextColorResource(R.color.white)
                .setRightTextColorResource(R.color.white)
                .setDividerVisible(false)
                .setOnRightTextClickListener(v -> {
                    // Pauses the preview before rendering so playback does not run under the
                    // progress dialog; the player may not exist yet.
                    if (exoPlayerManager != null) {
                        exoPlayerManager.setStartOrPause(false);
                    }

                    speedVideo();
                });
    }

    @Override
    public void beforeInitView(Bundle savedInstanceState) {
        super.beforeInitView(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            videoPath = extras.getString("path", "");
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_video_speed;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Sizing needs the measured size of the container, which is only known after layout. The
        // listener removes itself first so the work runs once.
        videoPlayerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                videoPlayerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Kept in a field so onDestroy can release it.
                extractVideoInfoUtil = new ExtractVideoInfoUtil(videoPath);
                int[] videoSize = extractVideoInfoUtil.getVideoSize();
                videoWidth = videoSize[0];
                videoHeight = videoSize[1];

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoPlayerView.getLayoutParams();

                int height = layoutVideo.getMeasuredHeight();
                int width = layoutVideo.getMeasuredWidth();

                float videoRatio = (float) videoHeight / videoWidth;
                // If the container is relatively taller than the video, width is the limit: a
                // 1080x1500 container gets 1080 x 607 for a 0.5625 video; otherwise height is the
                // limit and width becomes height / videoRatio.
                if ((float) height / width > videoRatio) {
                    //宽度填满
                    params.width = width;
                    params.height = (int) (width * videoRatio);
                } else {
                    //高度填满
                    params.height = height;
                    params.width = (int) (height / videoRatio);
                }
            }
        });

        // Runs right away, before the layout listener fires, so playback starts before the view is
        // resized.
        playVideo();

        initSeekBar();
    }

    @Override
    public void onBackPressed() {
        // With no player the activity closes at once; otherwise the player gets the first chance,
        // and the activity closes only when the player returns true.
        if (exoPlayerManager == null) {
            super.onBackPressed();
        } else {
            if (exoPlayerManager.onBackPressed()) {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (exoPlayerManager != null) {
            exoPlayerManager.onPause();

            // Shows the play icon because playback is halted while the screen is hidden.
            ivPlayOrPause.setImageResource(R.drawable.ic_tool_play);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (exoPlayerManager != null) {
            exoPlayerManager.onStop();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Discards the old player completely, in the same order as onDestroy, before a fresh one
        // is built.
        if (exoPlayerManager != null) {
            VideoPlayerManager.getInstance().releaseVideoPlayer();
            exoPlayerManager.onDestroy();
            exoPlayerManager.releasePlayers();
            exoPlayerManager = null;
        }

        // After the block above the field is always null, so every restart builds a new player.
        if (exoPlayerManager == null || exoPlayerManager.getPlayer() == null) {
            playVideo();
            // The short delay lets the new player exist before the simulated tap goes through
            // onClickPlayOrPause and flips its play-when-ready state.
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
            // Forces playback on after resume, whatever state it was in before the pause.
            exoPlayerManager.setStartOrPause(true);
        }
    }

    @Override
    protected void onDestroy() {
        if (extractVideoInfoUtil != null) {
            extractVideoInfoUtil.release();
        }

        // Stops any FFmpeg job still running and clears its listener before the activity is torn
        // down.
        RxFFmpegInvoke.getInstance().exit();
        RxFFmpegInvoke.getInstance().setFFmpegListener(null);

        super.onDestroy();

        // Releases the shared VideoPlayerManager instance and then this player, and clears the
        // field so later lifecycle calls skip it.
        if (exoPlayerManager != null) {
            VideoPlayerManager.getInstance().releaseVideoPlayer();
            exoPlayerManager.onDestroy();
            exoPlayerManager.releasePlayers();
            exoPlayerManager = null;
        }

        // Runs last so a dialog still showing from an unfinished job is closed and its references
        // dropped.
        destroyFFmpegDialog();
    }

    @OnClick(R.id.iv_play_or_pause)
    public void onClickPlayOrPause() {
        // Reads the current play-when-ready flag and sets the opposite. If the underlying player
        // is gone it is rebuilt instead; with no manager at all the tap does nothing.
        if (exoPlayerManager != null) {
            if (exoPlayerManager.getPlayer() != null) {
                boolean playing = exoPlayerManager.getPlayer().getPlayWhenReady();
                exoPlayerManager.setStartOrPause(!playing);
            } else {
                playVideo();
            }
        }
    }

    @OnClick(R.id.iv_restart)
    public void onClickRestart() {
        // Also called from onPlayEnd. Seeking to 0 keeps the current play state, so a playing
        // video loops from the start.
        if (exoPlayerManager != null) {
            if (exoPlayerManager.getPlayer() != null) {
                exoPlayerManager.seekTo(0);
            } else {
                playVideo();
            }
        }
    }
}
