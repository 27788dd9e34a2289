/*
 * Holds one clockwise angle, degrees, which the rotate buttons change and the title bar's next
 * action reads, so the preview and the exported file agree. exoPlayerManager is built in playVideo
 * and is rebuilt by play or restart if its player is gone. onDestroy releases it and sets it to
 * null, which is why each handler checks it for null. The two progress dialogs are created on the
 * first run and reused; cancelFFmpegDialog resets and hides them after finish, cancel, error or
 * destroy.
 */
package com.fenvetor.watermarkdog.module.home.rotate;

import android.os.Bundle;
import android.widget.ImageView;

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
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;

/**
 * Previews a chosen video, turns the preview a quarter at a time, and on "next" rotates the video
 * by that angle with FFmpeg, then opens the result in PreviewVideoActivity.
 */
public class RotateActivity extends FastTitleActivity {

    @BindView(R.id.videoPlayerView)
    VideoPlayerView videoPlayerView;
    @BindView(R.id.iv_play_or_pause)
    ImageView ivPlayOrPause;

    /**
     * Stays empty when the intent carries no extras.
     */
    private String videoPath = "";
    private ExoUserPlayer exoPlayerManager;
    /**
     * Clockwise angle in degrees, a multiple of 90.
     */
    private int degrees = 0;
    private CustomProgressLoadingDialog customProgressLoadingDialog;
    private FastLoadDialog ffmpegLoadDialog;

    @Override
    public void beforeInitView(Bundle savedInstanceState) {
        super.beforeInitView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) videoPath = bundle.getString("path", "");
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_video_rotate;
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        titleBar.setStatusBarLightMode(false);
        titleBar.setBgResource(R.color.color_theme);
        titleBar.setLeftTextDrawable(R.drawable.ic_back_white);
        titleBar.setTitleMainText("视频旋转");
        titleBar.setRightText("下一步");
        titleBar.setTitleMainTextColorResource(R.color.white);
        titleBar.setRightTextColorResource(R.color.white);
        titleBar.setDividerVisible(false);
        titleBar.setOnRightTextClickListener(v -> {
            if (exoPlayerManager != null) exoPlayerManager.setStartOrPause(false);
            // Uses one fixed output in the app's files directory, so each run replaces the last
            // result.
            String output = getFilesDir().getPath() + File.separator + "ffmpeg_out" + ".mp4";
            // With degrees at 0 rotateVideo builds no command, so next does nothing until the
            // video has been turned.
            executeFFmpegCmd(FFmpegUtil.rotateVideo(videoPath, output, degrees), output);
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        playVideo();
    }

    private void playVideo() {
        VideoPlayerManager.getInstance().setClick(true);
        videoPlayerView.setShowBack(false);
        exoPlayerManager = new VideoPlayerManager.Builder(0, videoPlayerView)
                .setPlayUri(videoPath).create();
        exoPlayerManager.hideControllerView();
        // Reaching the end seeks back to the start, so the preview loops. The play state keeps the
        // play-or-pause icon in step.
        exoPlayerManager.addVideoInfoListener(new ExoVideoPlayListener() {
            @Override
            public void onPlayEnd() {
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

    @OnClick({R.id.rotate_left, R.id.rotate_right})
    public void onClickRotate(android.view.View view) {
        // Left adds 270, the same as subtracting 90 mod 360, which keeps the angle in 0 to 270.
        // From 0, left gives 270 and right gives 90; from 270, right gives 0. Only the view turns
        // here.
        degrees = (degrees + (view.getId() == R.id.rotate_right ? 90 : 270)) % 360;
        videoPlayerView.setRotation(degrees);
    }

    private void executeFFmpegCmd(String[] commands, String outputPath) {
        // A null command, as for a full turn, shows no dialog and starts nothing.
        if (commands == null) return;
        if (customProgressLoadingDialog == null) customProgressLoadingDialog = new CustomProgressLoadingDialog(mContext);
        if (ffmpegLoadDialog == null) {
            // Neither back nor a tap outside can close the dialog while FFmpeg runs.
            ffmpegLoadDialog = new FastLoadDialog(mContext, customProgressLoadingDialog).setCancelable(false).setCanceledOnTouchOutside(false);
        }
        ffmpegLoadDialog.show();
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commands)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onFinish() {
                        cancelFFmpegDialog();
                        File file = new File(outputPath);
                        // Success is judged by the output file existing; only then does the result
                        // open in PreviewVideoActivity with its absolute path.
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
                        // Values of 100 or more are not passed on; the dialog closes in onFinish
                        // instead.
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

    private void cancelFFmpegDialog() {
        if (customProgressLoadingDialog != null) {
            // Resets progress to 0 so the reused dialog starts empty on the next run.
            customProgressLoadingDialog.setProgress(0);
            customProgressLoadingDialog.cancel();
        }
        if (ffmpegLoadDialog != null) ffmpegLoadDialog.dismiss();
    }

    @OnClick(R.id.iv_play_or_pause)
    public void onClickPlayOrPause() {
        if (exoPlayerManager == null) return;
        if (exoPlayerManager.getPlayer() != null) {
            // Flips the player's playWhenReady. If the player itself is gone, the video is built
            // and started again.
            exoPlayerManager.setStartOrPause(!exoPlayerManager.getPlayer().getPlayWhenReady());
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
        // The activity closes only when the player's onBackPressed returns true; otherwise the
        // player took the press.
        if (exoPlayerManager == null || exoPlayerManager.onBackPressed()) super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (exoPlayerManager != null) {
            exoPlayerManager.onPause();
            // Shows the play icon because the player is paused along with the activity.
            ivPlayOrPause.setImageResource(R.drawable.ic_tool_play);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (exoPlayerManager != null) {
            exoPlayerManager.onResume();
            // Returning to the screen starts playback, whatever its state before the pause.
            exoPlayerManager.setStartOrPause(true);
        }
    }

    @Override
    protected void onDestroy() {
        // FFmpeg is told to exit and its listener is cleared before the rest of the teardown.
        RxFFmpegInvoke.getInstance().exit();
        RxFFmpegInvoke.getInstance().setFFmpegListener(null);
        super.onDestroy();
        if (exoPlayerManager != null) {
            VideoPlayerManager.getInstance().releaseVideoPlayer();
            exoPlayerManager.onDestroy();
            exoPlayerManager.releasePlayers();
            // Setting the manager to null makes the other handlers' null checks skip it from here
            // on.
            exoPlayerManager = null;
        }
        cancelFFmpegDialog();
    }
}
