/*
 * Lets the user preview a chosen video and then produce a processed copy of it in two FFmpeg
 * passes. The video path arrives as the "path" extra. Once layout runs, the code reads the video
 * size and fits the player into its container. The title bar's right action pauses playback and
 * starts the chain: upsideVideo scales the size down, executeFFmpegCmd runs the first command into
 * a compressed file, and executeUpsideVideo runs the second, with both sharing one progress
 * dialog. The result opens in PreviewVideoActivity, and the lifecycle callbacks pause, rebuild or
 * release the shared player.
 */
package com.fenvetor.watermarkdog.module.home.upside;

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

public class UpsideActivity extends FastTitleActivity {

    @BindView(R.id.videoPlayerView)
    VideoPlayerView videoPlayerView;
    @BindView(R.id.layout_video)
    RelativeLayout layoutVideo;

    @BindView(R.id.iv_play_or_pause)
    ImageView ivPlayOrPause;

    /**
     * Taken from the "path" extra in beforeInitView; stays empty when the activity starts without
     * extras.
     */
    private String videoPath = "";
    /**
     * Set only inside the layout listener in initView, so it is 0 until the first layout pass has
     * run.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;

    /**
     * Cap in pixels on the longer side of the compressed video; the other side is scaled to keep
     * the aspect ratio.
     */
    private static final int MAX_OUT_SIZE = 640;

    /**
     * Created lazily on the first run and reused afterwards; it wraps customProgressLoadingDialog
     * as its content view.
     */
    private FastLoadDialog ffmpegLoadDialog;
    private CustomProgressLoadingDialog customProgressLoadingDialog;

    private ExoUserPlayer exoPlayerManager;

    private ExtractVideoInfoUtil extractVideoInfoUtil;

    @Override
    public int getContentLayout() {
        return R.layout.act_video_upside;
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        titleBar.setStatusBarLightMode(false)
                .setBgResource(R.color.color_theme)
                .setLeftTextDrawable(R.drawable.ic_back_white)
                .setTitleMainText("视频倒放")
                .setRightText("下一步")
                .setTitleMainTextColorResource(R.color.white)
                .setRightTextColorResource(R.color.white)
                .setDividerVisible(false)
                .setOnRightTextClickListener(view -> {
                    // Pauses the preview so it does not keep playing while FFmpeg processes the
                    // file.
                    if (exoPlayerManager != null) {
                        exoPlayerManager.setStartOrPause(false);
                    }
                    upsideVideo();
                });
    }

    /**
     * Runs the first (compression) command, which must write videoCompressPath; on success it
     * chains straight into executeUpsideVideo with the same outputPath, so one dialog stays
     * visible across both passes.
     */
    private void executeFFmpegCmd(String[] cmds, String outputPath, String videoCompressPath) {
        // A null command array returns before any dialog is shown.
        if (cmds == null) {
            return;
        }

        if (customProgressLoadingDialog == null) {
            customProgressLoadingDialog = new CustomProgressLoadingDialog(mContext);
        }
        if (ffmpegLoadDialog == null) {
            ffmpegLoadDialog = new FastLoadDialog(mContext, customProgressLoadingDialog)
                    .setCancelable(false).setCanceledOnTouchOutside(false);
        }
        // Resets the progress left over from a previous run before the dialog is shown again.
        customProgressLoadingDialog.setProgress(0);
        ffmpegLoadDialog.show();

        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(cmds)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onFinish() {
                        File file = new File(videoCompressPath);
                        // The finish callback alone does not prove output exists, so the file is
                        // checked before the second pass uses it as input.
                        if (file.exists()) {
                            executeUpsideVideo(FFmpegUtil.upsideVideo(file.getAbsolutePath(), outputPath), outputPath);
                        } else {
                            cancelFFmpegDialog();
                            ToastUtils.showShort("处理失败请重试");
                        }
                    }

                    @Override
                    public void onProgress(int progress, long progressTime) {
                        if (customProgressLoadingDialog != null && progress < 100) {
                            // This pass fills the lower half of the bar, so for example 60 percent
                            // shows as 30; values of 100 are skipped so the bar never jumps to 50
                            // early.
                            customProgressLoadingDialog.setProgress(progress / 2);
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
     * Second pass: takes the command built from the compressed file and writes upsideVideoPath; it
     * closes the shared dialog on finish, cancel or error.
     */
    private void executeUpsideVideo(String[] cmds, String upsideVideoPath) {
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(cmds)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onFinish() {
                        cancelFFmpegDialog();
                        File file = new File(upsideVideoPath);
                        if (file.exists()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("path", file.getAbsolutePath());
                            // Hands the result to the preview screen under the same "path" key
                            // that beforeInitView reads.
                            FastUtil.startActivity(mContext, PreviewVideoActivity.class, bundle);
                        } else {
                            ToastUtils.showShort("处理失败请重试");
                        }
                    }

                    @Override
                    public void onProgress(int progress, long progressTime) {
                        if (customProgressLoadingDialog != null && progress < 100) {
                            // Maps this pass onto the upper half of the bar, so 60 percent shows
                            // as 80, which continues from where the first pass stopped.
                            customProgressLoadingDialog.setProgress(progress / 2 + 50);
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

    private void upsideVideo() {
        // Both files use fixed names in the app's files directory, so each run targets the same
        // two paths.
        String videoOutputPath = getFilesDir().getPath() + File.separator + "ffmpeg_out.mp4";
        String videoCompressPath = getFilesDir().getPath() + File.separator + "ffmpeg_compress_out.mp4";
        int outWidth = videoWidth;
        int outHeight = videoHeight;
        // For a 1000x330 video the ratio is about 3.03; the width is capped to 640 and the height
        // becomes (int)(640 / 3.03) = 211, which the rounding below turns into 210.
        float videoAspectRatio = videoWidth * 1.0f / videoHeight;
        if (videoWidth > videoHeight) {
            if (videoWidth > MAX_OUT_SIZE) {
                outWidth = MAX_OUT_SIZE;
                outHeight = (int) (MAX_OUT_SIZE / videoAspectRatio);
            }
        } else {
            // Square and portrait videos take this branch; for 1080x1920 the height is capped to
            // 640 and the width becomes (int)(0.5625 * 640) = 360.
            if (videoHeight > MAX_OUT_SIZE) {
                outHeight = MAX_OUT_SIZE;
                outWidth = (int) (videoAspectRatio * MAX_OUT_SIZE);
            }
        }
        // the encoder needs even dimensions
        int imgWidth = outWidth % 2 == 1 ? outWidth - 1 : outWidth;
        int imgHeight = outHeight % 2 == 1 ? outHeight - 1 : outHeight;
        String[] cmd = FFmpegUtil.compressVideo(videoPath, videoCompressPath, imgWidth, imgHeight);
        executeFFmpegCmd(cmd, videoOutputPath, videoCompressPath);
    }

    /**
     * Builds a new player for videoPath with its own controller hidden, so only this screen's
     * play/pause and restart buttons control it.
     */
    private void playVideo() {
        VideoPlayerManager.getInstance().setClick(true);
        videoPlayerView.setShowBack(false);
        exoPlayerManager =
                new VideoPlayerManager.Builder(0, videoPlayerView)
                        .setPlayUri(videoPath)
                        .create();
        exoPlayerManager.hideControllerView();
        exoPlayerManager.addVideoInfoListener(new ExoVideoPlayListener() {
            @Override
            public void isPlaying(boolean playWhenReady) {
                super.isPlaying(playWhenReady);
                // Keeps the button icon in sync with the player, showing play while paused and
                // pause while playing.
                ivPlayOrPause.setImageResource(!playWhenReady ? R.drawable.ic_tool_play : R.drawable.ic_tool_pause);
            }

            @Override
            public void onPlayEnd() {
                // Seeking back to 0 when playback ends makes the preview loop.
                onClickRestart();
            }
        });
        exoPlayerManager.startPlayer();
    }

    /**
     * Only hides the dialogs and keeps both objects for reuse; destroyFFmpegDialog also drops
     * them.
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

    @Override
    public void beforeInitView(Bundle savedInstanceState) {
        super.beforeInitView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            videoPath = bundle.getString("path", "");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Video and container sizes are read after the first layout, when measured sizes exist;
        // the listener removes itself so this runs once.
        videoPlayerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                videoPlayerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                extractVideoInfoUtil = new ExtractVideoInfoUtil(videoPath);
                int[] videoSize = extractVideoInfoUtil.getVideoSize();
                videoWidth = videoSize[0];
                videoHeight = videoSize[1];
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoPlayerView.getLayoutParams();
                int viewHeight = layoutVideo.getMeasuredHeight();
                int viewWidth = layoutVideo.getMeasuredWidth();
                // Height over width here, the inverse of the ratio in upsideVideo.
                float videoAspectRatio = (float) videoHeight / videoWidth;
                // If the container is relatively taller than the video, the width is filled. For
                // example, a 1080x1500 container and a 1920x1080 video (ratio 0.5625) give
                // 1080x607.
                if ((viewHeight / (float) viewWidth) > videoAspectRatio) {
                    layoutParams.width = viewWidth;
                    layoutParams.height = (int) (viewWidth * videoAspectRatio);
                } else {
                    layoutParams.height = viewHeight;
                    layoutParams.width = (int) (viewHeight / videoAspectRatio);
                }
            }
        });
        playVideo();
    }

    @Override
    public void onBackPressed() {
        if (exoPlayerManager == null) {
            super.onBackPressed();
        } else {
            // The player may consume the back press itself, for example to leave fullscreen; the
            // activity only closes when it returns true.
            if (exoPlayerManager.onBackPressed()) {
                super.onBackPressed();
            }
        }
    }

    @OnClick(R.id.iv_play_or_pause)
    public void onClickPlayOrPause() {
        if (exoPlayerManager != null) {
            if (exoPlayerManager.getPlayer() != null) {
                boolean playWhenReady = exoPlayerManager.getPlayer().getPlayWhenReady();
                exoPlayerManager.setStartOrPause(!playWhenReady);
            } else {
                // With no underlying player, a tap rebuilds playback instead of toggling it.
                playVideo();
            }
        }
    }

    @OnClick(R.id.iv_restart)
    public void onClickRestart() {
        if (exoPlayerManager != null) {
            if (exoPlayerManager.getPlayer() != null) {
                exoPlayerManager.seekTo(0);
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
        // FFmpeg is stopped and its listener cleared before super.onDestroy, which also ends the
        // bound subscriptions, so no callback reaches a torn-down activity.
        RxFFmpegInvoke.getInstance().exit();
        RxFFmpegInvoke.getInstance().setFFmpegListener(null);
        super.onDestroy();
        if (exoPlayerManager != null) {
            VideoPlayerManager.getInstance().releaseVideoPlayer();
            exoPlayerManager.onDestroy();
            exoPlayerManager.releasePlayers();
            exoPlayerManager = null;
        }
        // Clears the dialog references after hiding them, so a later run would build fresh
        // dialogs.
        destroyFFmpegDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (exoPlayerManager != null) {
            exoPlayerManager.onPause();
            ivPlayOrPause.setImageResource(R.drawable.ic_tool_play);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (exoPlayerManager != null) {
            // Fully releases the old player on restart, so the block below always builds a fresh
            // one.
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
                    // About 100 ms after the rebuild, a simulated tap goes through
                    // onClickPlayOrPause and toggles the new player's play state.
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
            // Resumes the player and also starts playback, so returning to the screen plays the
            // video again.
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
