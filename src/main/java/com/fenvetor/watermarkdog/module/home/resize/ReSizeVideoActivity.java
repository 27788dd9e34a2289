/*
 * Crops a video to a rectangle the user draws over its preview. After the first layout pass, the
 * player and the crop overlay are sized to the same box, which fits the video's aspect ratio, and
 * the radio group sets the overlay's ratio. The title bar's right button pauses playback, scales
 * the overlay rectangle from view pixels to video pixels and runs an FFmpeg command through
 * RxFFmpeg. When that run finishes and the output file exists, the result opens in
 * PreviewVideoActivity. The player is rebuilt on restart and released on destroy, along with the
 * FFmpeg run and its dialogs.
 */
package com.fenvetor.watermarkdog.module.home.resize;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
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
import com.google.android.exoplayer2.ExoPlaybackException;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.dialog.CustomProgressLoadingDialog;
import com.fenvetor.watermarkdog.ffmpeg.FFmpegUtil;
import com.fenvetor.watermarkdog.listener.ExoVideoPlayListener;
import com.fenvetor.watermarkdog.module.home.mirror.PreviewVideoActivity;
import com.fenvetor.watermarkdog.util.video.ExtractVideoInfoUtil;
import com.fenvetor.watermarkdog.widget.FrameOverlayView;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;

/**
 * @description : 视频裁剪
 */

public class ReSizeVideoActivity extends FastTitleActivity {
    @BindView(R.id.videoPlayerView)
    VideoPlayerView videoPlayerView;
    /**
     * Null until playVideo builds it, and null again after onDestroy or onRestart releases it;
     * every player call below checks it first.
     */
    private ExoUserPlayer exoPlayerManager;

    @BindView(R.id.rg_size)
    RadioGroup rgSize;
    @BindView(R.id.layout_video)
    RelativeLayout layoutVideo;
    @BindView(R.id.iv_play_or_pause)
    ImageView ivPlayOrPause;
    @BindView(R.id.cutView)
    FrameOverlayView cutView;


    /**
     * Both dialogs are created lazily by executeFFmpegCmd and reused across runs; the progress
     * dialog is passed in as the content of the load dialog.
     */
    private CustomProgressLoadingDialog customProgressLoadingDialog;
    private FastLoadDialog ffmpegLoadDialog;

    private ExtractVideoInfoUtil extractVideoInfoUtil;
    /**
     * Height of the fitted player in pixels, written by the layout listener in initView and used
     * as the divisor in resizeVideo; it starts at 1 so that divisor is never zero.
     */
    private int videoPlayViewHeight = 1;

    private String videoPath = "";
    /**
     * Source size in pixels, read from the file in initView; both stay 0 until the first layout
     * pass.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;

    /**
     * Hides both dialogs but keeps them for the next run; progress is reset to 0 first so a reused
     * dialog does not start at the last value.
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

    /**
     * Works like cancelFFmpegDialog but also drops the references, so a later executeFFmpegCmd
     * would build new dialogs.
     */
    private void destroyFFmpegDialog() {
        cancelFFmpegDialog();
        ffmpegLoadDialog = null;
        customProgressLoadingDialog = null;
    }

    /**
     * Shows a non-cancelable progress dialog and runs the command; on finish it opens the preview
     * only if outputPath exists on disk. A null command does nothing and shows no dialog.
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


        // The start time is captured before the run so onFinish can log the elapsed milliseconds.
        final long startTime = System.currentTimeMillis();
        // The subscription is bound to the DESTROY event, so destroying the activity disposes it.
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(cmd)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onFinish() {
                        cancelFFmpegDialog();
                        File videoFile = new File(outputPath);
                        if (videoFile.exists()) {
                            Log.e("ffmpeg命令执行时间", String.valueOf((System.currentTimeMillis() - startTime)));
                            Bundle bundle = new Bundle();
                            bundle.putString("path", videoFile.getAbsolutePath());
                            FastUtil.startActivity(mContext, PreviewVideoActivity.class, bundle);
                        } else {
                            ToastUtils.showShort("处理失败请重试");
                        }
                    }

                    @Override
                    public void onProgress(int progress, long progressTime) {
                        if (customProgressLoadingDialog != null) {
                            // Only values below 100 are shown; completion is handled by onFinish,
                            // which resets and hides the dialog.
                            if (progress < 100) {
                                customProgressLoadingDialog.setProgress(progress);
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
                        // The error text from FFmpeg is shown to the user as-is.
                        ToastUtils.showShort(message);
                    }
                });
    }


    // 播放视频
    private void playVideo() {
        VideoPlayerManager.getInstance().setClick(true);
        videoPlayerView.setShowBack(false);
        // Each call builds a new player bound to videoPlayerView for videoPath; callers rebuild
        // through here after the player has been released.
        exoPlayerManager = new VideoPlayerManager
                .Builder(0, videoPlayerView)
                .setPlayUri(videoPath).create();
        exoPlayerManager.hideControllerView();

        exoPlayerManager.addVideoInfoListener(new ExoVideoPlayListener() {
            @Override
            public void isPlaying(boolean isPlay) {
                super.isPlaying(isPlay);

                // The icon shows pause while playWhenReady is true, and play otherwise, including
                // when no player exists.
                if (exoPlayerManager == null || exoPlayerManager.getPlayer() == null) {
                    ivPlayOrPause.setImageResource(R.drawable.ic_tool_play);
                } else {
                    boolean isStarting = exoPlayerManager.getPlayer().getPlayWhenReady();
                    ivPlayOrPause.setImageResource(isStarting ? R.drawable.ic_tool_pause : R.drawable.ic_tool_play);
                }
            }

            @Override
            public void onLoadingChanged() {
                super.onLoadingChanged();
            }

            @Override
            public void onPlayEnd() {
                // Playback end goes through the restart handler, which seeks to 0, so the preview
                // loops.
                ReSizeVideoActivity.this.onClickRestart();
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                super.onPlayerError(error);
            }
        });

        exoPlayerManager.startPlayer();
    }

    private void resizeVideo(Rect rect) {

        // One ratio serves both axes because the player keeps the video's aspect ratio. Example: a
        // 1080-pixel-high video shown 607 pixels high gives about 1.779, so an overlay rectangle
        // with left 100 and bottom 400 maps to about 177.9 and 711.6 in video pixels.
        float ratio = (float) videoHeight / videoPlayViewHeight;

        RectF newRect = new RectF(rect);
        newRect.left *= ratio;
        newRect.top *= ratio;
        newRect.right *= ratio;
        newRect.bottom *= ratio;

        // 保存到应用内部
        String outputPath = getFilesDir().getPath() + File.separator + "ffmpeg_out.mp4";
        // Output always goes to the same file in app-private storage, and onFinish checks that
        // file's existence before opening the preview.
        executeFFmpegCmd(FFmpegUtil.resizeVideo(videoPath, outputPath, newRect), outputPath);
    }

    @Override
    public void beforeInitView(Bundle savedInstanceState) {
        super.beforeInitView(savedInstanceState);
        // The source path comes from the "path" extra; without extras it stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            videoPath = bundle.getString("path", "");
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_video_resize;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The fitting needs the container's measured size, so it runs in a global layout callback.
        videoPlayerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed at once so the fitting runs only on the first layout
                // pass.
                videoPlayerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                extractVideoInfoUtil = new ExtractVideoInfoUtil(videoPath);
                // Index 0 is read as width and index 1 as height.
                int[] videoSize = extractVideoInfoUtil.getVideoSize();

                videoWidth = videoSize[0];
                videoHeight = videoSize[1];

                RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) videoPlayerView.getLayoutParams();
                RelativeLayout.LayoutParams cutViewParams = (RelativeLayout.LayoutParams) cutView.getLayoutParams();

                int layoutVideoHeight = layoutVideo.getMeasuredHeight();
                int layoutVideoWidth = layoutVideo.getMeasuredWidth();


                // 原视频宽高比
                float videoRatio = videoHeight / (float) videoWidth;
                // 屏幕可视区域宽高比
                float layoutRatio = layoutVideoHeight / (float) layoutVideoWidth;

                // Fit the video inside the container while keeping its aspect ratio. Example: a
                // 1920x1080 video has videoRatio 0.5625; in a 1080x1200 container layoutRatio is
                // about 1.11, so width stays 1080 and height becomes 607. The crop overlay always
                // gets the same size as the player so its rectangle lines up with the picture.
                if (layoutRatio > videoRatio) {
                    videoParams.width = layoutVideoWidth;
                    cutViewParams.width = layoutVideoWidth;
                    videoParams.height = (int) (layoutVideoWidth * videoRatio);
                    cutViewParams.height = videoParams.height;
                    videoPlayViewHeight = videoParams.height;
                } else {
                    // When the video is taller than the container, height fills the container and
                    // width follows; for example, a 1080x1920 video (ratio about 1.778) in a
                    // 1080x1200 container becomes 675x1200.
                    videoParams.height = layoutVideoHeight;
                    cutViewParams.height = layoutVideoHeight;
                    videoPlayViewHeight = videoParams.height;
                    videoParams.width = (int) (layoutVideoHeight / videoRatio);
                    cutViewParams.width = videoParams.width;
                }

                // The overlay's frame is initialised with the fitted size, which resizeVideo
                // relies on when it scales the rectangle by the player height.
                cutView.initFrameRect(cutViewParams.width, cutViewParams.height);
                cutView.invalidate();
            }
        });

        // The free option passes 0, 0; the others pass the width and height of the chosen ratio.
        // Unknown ids change nothing.
        rgSize.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rd_free:
                    cutView.setRatio(0, 0);
                    break;
                case R.id.rd_1_1:
                    cutView.setRatio(1, 1);
                    break;
                case R.id.rd_16_9:
                    cutView.setRatio(16, 9);
                    break;
                case R.id.rd_9_16:
                    cutView.setRatio(9, 16);
                    break;
                case R.id.rd_4_3:
                    cutView.setRatio(4, 3);
                    break;
                case R.id.rd_3_4:
                    cutView.setRatio(3, 4);
                    break;
                default:
                    break;
            }
        });

        // Playback starts right away, while the fitting above waits for the layout callback.
        playVideo();
    }


    @Override
    public void onBackPressed() {
        // With a player present, the activity closes only when the player's onBackPressed returns
        // true.
        if (exoPlayerManager == null) {
            super.onBackPressed();
        } else {
            if (exoPlayerManager.onBackPressed()) {
                super.onBackPressed();
            }
        }
    }


    @Override
    public void setTitleBar(TitleBarView titleBar) {
        titleBar.setStatusBarLightMode(false);
        titleBar.setBgResource(R.color.color_theme);
        titleBar.setLeftTextDrawable(R.drawable.ic_back_white);
        titleBar.setTitleMainText("视频裁剪");
        titleBar.setRightText("下一步");
        titleBar.setTitleMainTextColorResource(R.color.white);
        titleBar.setRightTextColorResource(R.color.white);
        titleBar.setDividerVisible(false);
        // Pauses playback, then crops with the overlay's current rectangle.
        titleBar.setOnRightTextClickListener(view -> {
            if (exoPlayerManager != null) {
                exoPlayerManager.setStartOrPause(false);
            }
            resizeVideo(cutView.getFrameRect());
        });
    }


    @OnClick({R.id.iv_play_or_pause})
    public void onClickPlayOrPause() {
        if (exoPlayerManager != null) {
            // A manager whose player is gone is rebuilt; otherwise playWhenReady is toggled.
            // Without a manager the click does nothing.
            if (exoPlayerManager.getPlayer() == null) {
                playVideo();
            } else {
                boolean isStarting = exoPlayerManager.getPlayer().getPlayWhenReady();
                exoPlayerManager.setStartOrPause(!isStarting);
            }
        }
    }


    @OnClick({R.id.iv_restart})
    public void onClickRestart() {
        // Used by the restart button and by onPlayEnd; it rebuilds a released player or else jumps
        // back to the start.
        if (exoPlayerManager != null) {

            if (exoPlayerManager.getPlayer() == null) {
                playVideo();
            } else {
                exoPlayerManager.seekTo(0);
            }
        }
    }



    @Override
    protected void onDestroy() {
        // Teardown order: release the info extractor, stop any FFmpeg run and clear its listener,
        // then release the player and drop the dialogs.
        if (extractVideoInfoUtil != null) {
            extractVideoInfoUtil.release();
        }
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
            exoPlayerManager.onPause();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // The old player is released on every restart, so the null check below always passes and a
        // fresh player is built.
        if (exoPlayerManager != null) {
            VideoPlayerManager.getInstance().releaseVideoPlayer();
            exoPlayerManager.onDestroy();
            exoPlayerManager.releasePlayers();
            exoPlayerManager = null;
        }

        if (exoPlayerManager == null || exoPlayerManager.getPlayer() == null) {
            playVideo();
            // About 100 ms later the play/pause button is clicked in code, which toggles
            // playWhenReady on the new player from whatever state onResume left it in.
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
            // Resuming always requests playback on the existing player.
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
}
