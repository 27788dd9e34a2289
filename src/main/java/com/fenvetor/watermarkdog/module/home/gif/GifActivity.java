/*
 * Lets the user pick a time range from a local video and converts that range to a GIF with FFmpeg.
 * The video path comes from the intent and plays on a loop in ExoPlayer. A background read of the
 * video length and size then builds a thumbnail strip, which a worker thread fills through
 * MainHandler, and a RangeSeekBar is placed over the strip. The thumbs plus the strip's scroll
 * offset (scrollPos) set leftProgress and rightProgress in milliseconds; these drive player seeks,
 * a once-a-second loop check and the moving position indicator. "Next" pauses, caps the output
 * size, runs the FFmpeg command under a progress dialog and opens the preview screen with the
 * result.
 */
package com.fenvetor.watermarkdog.module.home.gif;

import android.animation.ValueAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aries.library.fast.util.FastUtil;
import com.aries.library.fast.widget.FastLoadDialog;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.adapter.VideoFrameAdapter;
import com.fenvetor.watermarkdog.base.BaseFastTitleActivity;
import com.fenvetor.watermarkdog.dialog.CustomProgressLoadingDialog;
import com.fenvetor.watermarkdog.entity.VideoEditInfo;
import com.fenvetor.watermarkdog.ffmpeg.FFmpegUtil;
import com.fenvetor.watermarkdog.util.video.ExtractFrameWorkThread;
import com.fenvetor.watermarkdog.util.video.ExtractVideoInfoUtil;
import com.fenvetor.watermarkdog.util.video.VideoUtil;
import com.fenvetor.watermarkdog.widget.PictureSpinView;
import com.fenvetor.watermarkdog.widget.RangeSeekBar;
import com.fenvetor.watermarkdog.widget.VideoThumbSpacingItemDecoration;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayList;

public class GifActivity extends BaseFastTitleActivity {

    private static final int MAX_COUNT_RANGE = 10;                //seekBar的区域内一共有多少张图片

    private static final long MIN_CUT_DURATION = 2000L;// 最小剪辑时间2s

    /**
     * Handed to the frame extraction thread so thumbnail results reach the adapter on the main
     * thread; it holds this activity only weakly.
     */
    private final MainHandler mUIHandler = new MainHandler(this);
    private static final int MAX_OUT_SIZE = 720;//输出的最大尺寸
    private static final int MARGIN = SizeUtils.dp2px(56);//预览图的margin 一般与左侧指示器位置一样

    /**
     * Source video path from the intent extra "path"; the player, the info extractor, the
     * thumbnail thread and the FFmpeg command all read it.
     */
    private String path = "";
    /**
     * Milliseconds of video scrolled off the left of the thumbnail strip; it is added to the seek
     * bar's values, which are relative to the visible strip, to get times in the whole video.
     */
    private long scrollPos = 0;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.positionIcon)
    ImageView mIvPosition;
    @BindView(R.id.layout_player)
    RelativeLayout layoutPlayer;
    @BindView(R.id.video_progress)
    PictureSpinView videoProgress;
    @BindView(R.id.id_seekBarLayout)
    LinearLayout seekBarLayout;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.tv_video_time)
    TextView tvVideoChooseTime;
    @BindView(R.id.playerView)
    PlayerView playerView;

    private ExoPlayer player;
    private VideoFrameAdapter videoFrameAdapter;
    private RangeSeekBar seekBar;
    private ExtractFrameWorkThread mExtractFrameWorkThread;
    private int lastScrollX;
    private int mScaledTouchSlop;
    private float averageMsPx;//每px所占用的ms毫秒
    private float averagePxMs;//每毫秒所占的px
    private ExtractVideoInfoUtil mExtractVideoInfoUtil;
    /**
     * Video length in ms, parsed from the extractor; it is the seek bar's range and the basis of
     * both ms/px ratios.
     */
    private long duration;
    /**
     * Start and end of the chosen clip in ms from the video start; the loop check, the indicator
     * animation and the FFmpeg command all read them.
     */
    private long leftProgress;
    private long rightProgress;
    /**
     * Source frame size, read once the length is known; video2Gif overwrites both with the capped
     * output size.
     */
    private int oldWidth, oldHeight;
    private boolean isOverScaledTouchSlop;//是否是拖动状态

    /**
     * The progress view shown inside ffmpegLoadDialog; both are built on the first conversion and
     * reused after that.
     */
    private CustomProgressLoadingDialog customProgressLoadingDialog;
    private FastLoadDialog ffmpegLoadDialog;

    @Override
    public void beforeInitView(Bundle savedInstanceState) {
        super.beforeInitView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            path = bundle.getString("path", "");
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_video_gif;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initPlayer();
        initVideoFrame();
    }

    @Override
    public void setTitleBar(TitleBarView titleBarView) {
        titleBarView.setBgResource(R.color.color_theme);
        titleBarView.setStatusBarLightMode(false);
        titleBarView.setLeftTextDrawable(R.drawable.ic_back_white);
        titleBarView.setTitleMainText("视频转GIF");
        titleBarView.setRightText("下一步");
        titleBarView.setTitleMainTextColorResource(R.color.white);
        titleBarView.setRightTextColorResource(R.color.white);
        titleBarView.setDividerVisible(false);
        // Pauses playback and the indicator, then converts the current leftProgress to
        // rightProgress range.
        titleBarView.setOnRightTextClickListener(v -> {
            videoPause();
            video2Gif();
        });
    }


    private MediaSource buildMediaSource(Uri uri) {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(mContext, "exoplayer-codelab");
        ExtractorMediaSource.Factory mediaFactory = new ExtractorMediaSource.Factory(dataSourceFactory);
        return mediaFactory.createMediaSource(uri);
    }


    private void initPlayer() {
        // Player with default renderers and track selection, bound to the view; its state changes
        // go to eventListener.
        player = ExoPlayerFactory.newSimpleInstance(mContext, new DefaultRenderersFactory(this), new DefaultTrackSelector());
        playerView.setPlayer(player);
        player.addListener(eventListener);
        player.seekTo(0);
        // REPEAT_MODE_ALL loops the whole file; looping back to the clip start is done separately
        // by the run poll.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        //播放器缺省从头开始播放
        Uri uri = Uri.parse("file://" + path);
        MediaSource mediaSource = buildMediaSource(uri);
        // prepare loads asynchronously; once the player reports READY, eventListener calls
        // videoStart.
        player.prepare(mediaSource);
    }

    private Player.EventListener eventListener = new Player.EventListener() {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Buffering and ready both hide the spinner, but only READY starts playback and the
            // indicator; other states change nothing.
            switch (playbackState) {
                case Player.STATE_BUFFERING: {
                    videoProgress.setVisibility(View.GONE);
                }
                break;

                case Player.STATE_READY: {
                    videoProgress.setVisibility(View.GONE);
                    videoStart();
                }
                break;
            }
        }
    };

    private void videoStart() {
        Log.d(TAG, "----videoStart----->>>>>>>");
        // Returns quietly once releasePlayer has nulled the player, or if the view is not bound.
        if (player == null || mIvPosition == null || handler == null) {
            return;
        }
        player.setPlayWhenReady(true);
        // Any running indicator animation is stopped and rebuilt from the current leftProgress and
        // rightProgress, so the indicator restarts at the clip start.
        mIvPosition.clearAnimation();
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        anim();
        // Removing before posting keeps a single copy of run in the queue however often videoStart
        // is called.
        handler.removeCallbacks(run);
        handler.post(run);
    }

    private void videoProgressUpdate() {
        // Called once a second by run. When playback reaches or passes the clip end it seeks back
        // to leftProgress and restarts the indicator. Example: clip 2000–5000 ms at position 5300
        // seeks to 2000.
        long currPosition = player.getCurrentPosition();
        if (currPosition >= rightProgress) {
            player.seekTo((int) leftProgress);
            mIvPosition.clearAnimation();
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
            anim();
        }
    }

    private void videoPause() {
        // Until anim() has run once, animator is null and this returns without pausing.
        if (player == null || mIvPosition == null || animator == null) {
            return;
        }
        player.setPlayWhenReady(false);
        // Stops the once-a-second loop check together with playback.
        handler.removeCallbacks(run);
        // The indicator is hidden while paused; anim() makes it visible again.
        if (mIvPosition.getVisibility() == View.VISIBLE) {
            mIvPosition.setVisibility(View.GONE);
        }
        mIvPosition.clearAnimation();
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    /**
     * Created on the main thread, so run and videoProgressUpdate touch the player and views there.
     */
    private Handler handler = new Handler();
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            videoProgressUpdate();
            // Re-posts itself every 1000 ms until videoPause or videoStart removes it, so the clip
            // end is checked at that interval and playback can run up to about a second past
            // rightProgress before looping.
            handler.postDelayed(this, 1000);
        }
    };

    private void initVideoFrame() {
        // Checked before any extraction: a missing file shows a toast and closes the screen.
        File origin = new File(path);
        if (!origin.exists()) {
            ToastUtils.showShort("文件不存在");
            finish();
            return;
        }

        //初始化
        mExtractVideoInfoUtil = new ExtractVideoInfoUtil(path);
        // Touch slop is the pixel distance a strip scroll must exceed before the scroll listener
        // treats it as a drag.
        mScaledTouchSlop = ViewConfiguration.get(this).getScaledTouchSlop();

        // The length is read on a new thread and delivered on the main thread; binding to DESTROY
        // ends the subscription when the activity is destroyed.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            emitter.onNext(mExtractVideoInfoUtil.getVideoLength());
            emitter.onComplete();
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        subscribe(d);
                    }

                    @Override
                    public void onNext(String result) {
                        // The length string is parsed as milliseconds; it sets the label and,
                        // through initEditVideo, the seek bar range and the pixel ratios.
                        duration = Long.valueOf(mExtractVideoInfoUtil.getVideoLength());
                        setChooseTime(duration);

                        // Width and height are kept until video2Gif scales them for the output.
                        oldWidth = mExtractVideoInfoUtil.getVideoWidth();
                        oldHeight = mExtractVideoInfoUtil.getVideoHeight();
                        //init
                        initEditVideo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure while reading the length shows a toast and closes the
                        // screen.
                        ToastUtils.showShort("未知异常请重试");
                        finish();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Runs on the main thread once duration is known. It builds the strip, the seek bar and the
     * extraction thread, and sets the first clip to the whole video.
     */
    private void initEditVideo() {
        //init recyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        videoFrameAdapter = new VideoFrameAdapter(new ArrayList<>());
        recyclerView.setAdapter(videoFrameAdapter);
        // The scroll listener turns horizontal strip scroll into scrollPos.
        recyclerView.addOnScrollListener(mOnScrollListener);

        long startPosition = 0;
        long endPosition = duration;

        recyclerView.addItemDecoration(new VideoThumbSpacingItemDecoration(MARGIN, MAX_COUNT_RANGE));

        //init seekBar
        seekBar = new RangeSeekBar(this, 0L, duration);
        // Both thumbs start at the ends, so the first selection is the whole video, matching
        // leftProgress and rightProgress set below.
        seekBar.setSelectedMinValue(0L);
        seekBar.setSelectedMaxValue(duration);
        // Keeps at least MIN_CUT_DURATION (2000 ms) between the thumbs.
        seekBar.setMin_cut_time(MIN_CUT_DURATION);//设置最小裁剪间距
        // With this on, the listener gets ACTION_MOVE updates while dragging, which drive the
        // preview seeks.
        seekBar.setNotifyWhileDragging(true);
        seekBar.setOnRangeSeekBarChangeListener(mOnRangeSeekBarChangeListener);
        seekBarLayout.addView(seekBar);

        // The strip between the two margins shows the whole clip: for a 10000 ms video on a 1000 px
        // strip, averageMsPx is 10.
        final int frameWidth = ScreenUtils.getScreenWidth() - MARGIN * 2;
        averageMsPx = duration * 1.0f / frameWidth * 1.0f;
        final String outputDir = VideoUtil.getSaveEditThumbnailDir(this);
        final int frameHeight = SizeUtils.dp2px(62);
        // Extracts MAX_COUNT_RANGE thumbnails between 0 and duration into outputDir; it is given
        // mUIHandler, whose MainHandler adds each VideoEditInfo it receives to the adapter.
        mExtractFrameWorkThread = new ExtractFrameWorkThread(0, frameHeight, mUIHandler,
                path, outputDir, 0, duration, MAX_COUNT_RANGE);
        mExtractFrameWorkThread.start();

        leftProgress = startPosition;
        rightProgress = endPosition;
        // The reciprocal of averageMsPx: for a 10000 ms video it is 0.1 px per ms. A zero
        // duration makes this a division by zero and gives Infinity.
        averagePxMs = (frameWidth * 1.0f / (rightProgress - leftProgress));

    }


    /**
     * Static with a weak reference so a queued thumbnail message does not keep a destroyed
     * activity alive; messages that arrive after the activity is collected are dropped.
     */
    private static class MainHandler extends Handler {
        private final WeakReference<GifActivity> mActivity;

        MainHandler(GifActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            GifActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                // Code 0 carries a VideoEditInfo in obj; it is ignored until videoFrameAdapter
                // exists.
                case 0:
                    if (null != activity.videoFrameAdapter) {
                        VideoEditInfo info = (VideoEditInfo) msg.obj;
                        activity.videoFrameAdapter.addData(info);
                    }
                    break;
            }
        }
    }


    private final RangeSeekBar.OnRangeSeekBarChangeListener mOnRangeSeekBarChangeListener = new RangeSeekBar.OnRangeSeekBarChangeListener() {
        @Override
        public void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin, RangeSeekBar.Thumb pressedThumb) {
            Log.d(TAG, "-----minValue----->>>>>>" + minValue);
            Log.d(TAG, "-----maxValue----->>>>>>" + maxValue);
            // Adding scrollPos turns strip-relative thumb values into times in the whole video.
            // Example: thumbs at 1000 and 4000 with scrollPos 3000 give 4000–7000 ms.
            leftProgress = minValue + scrollPos;
            rightProgress = maxValue + scrollPos;
            Log.d(TAG, "-----leftProgress----->>>>>>" + leftProgress);
            Log.d(TAG, "-----rightProgress----->>>>>>" + rightProgress);
            switch (action) {
                // Pressing a thumb pauses, dragging seeks, and releasing restarts playback from
                // the clip start.
                case MotionEvent.ACTION_DOWN:
                    Log.d(TAG, "-----ACTION_DOWN---->>>>>>");
                    videoPause();
                    break;
                case MotionEvent.ACTION_UP:
                    Log.d(TAG, "-----ACTION_UP--leftProgress--->>>>>>" + leftProgress);
                    // Seeking first and then calling videoStart restarts playback and the
                    // indicator for the new range.
                    player.seekTo((int) leftProgress);
                    videoStart();

                    //seekBar的区域内时间
                    long duration = rightProgress - leftProgress;
                    // The local duration shadows the field, so the label shows the clip length
                    // while the field keeps the whole video length.
                    setChooseTime(duration);

                    break;
                case MotionEvent.ACTION_MOVE:
                    Log.d(TAG, "-----ACTION_MOVE---->>>>>>");
                    //这里滑动 也要更新 毫秒数
                    player.seekTo((int) (pressedThumb == RangeSeekBar.Thumb.MIN ? leftProgress : rightProgress));
                    break;
            }
        }
    };

    /**
     * 设置裁剪的区域时间
     *
     * @param duration
     */
    private void setChooseTime(long duration) {
        // Builds "mm:ss" from whole minutes and seconds, then splices it into the decimal form of
        // the leftover milliseconds.
        String minLeft = "";
        long minutes = duration / 1000 / 60;
        if (minutes >= 10) {
            minLeft += minutes;
        } else {
            minLeft += "0" + minutes;
        }
        minLeft += ":";
        long second = (duration - minutes * 1000 * 60) / 1000;
        if (second >= 10) {
            minLeft += second;
        } else {
            minLeft += "0" + second;
        }
        float msec = duration % 1000 / 1000f;
        // String.valueOf of a value below 1 starts with "0", which replaceFirst swaps for "mm:ss".
        // Example: 65500 ms gives minutes 1, seconds 5 and msec 0.5, so "0.5" becomes "01:05.5";
        // 65000 ms gives "01:05.0".
        minLeft = String.valueOf(msec).replaceFirst("0", minLeft);
        String time = MessageFormat.format("转换时长：{0}", minLeft);
        tvVideoChooseTime.setText(time);
    }

    private ValueAnimator animator;

    /**
     * Moves the indicator linearly from the clip start to the clip end over the clip length in
     * real time, so it keeps pace with normal playback.
     */
    private void anim() {
        if (mIvPosition.getVisibility() == View.GONE) {
            mIvPosition.setVisibility(View.VISIBLE);
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mIvPosition.getLayoutParams();
        // Times become pixels from the left of the visible strip, plus MARGIN. Example:
        // averagePxMs 0.1, scrollPos 0 and clip 2000–5000 ms give start MARGIN+200, end
        // MARGIN+500, over 3000 ms.
        int start = (int) (MARGIN + (leftProgress - scrollPos) * averagePxMs);
        int end = (int) (MARGIN + (rightProgress - scrollPos) * averagePxMs);

        // The scrollPos terms cancel, so the duration is rightProgress - leftProgress.
        animator = ValueAnimator.ofInt(start, end).setDuration((rightProgress - scrollPos) - (leftProgress - scrollPos));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            if (params != null && mIvPosition != null) {
                // Each frame writes the animated value into the same LayoutParams and reapplies
                // it.
                params.leftMargin = (int) animation.getAnimatedValue();
                mIvPosition.setLayoutParams(params);
            }
        });
        animator.start();
    }

    /**
     * 列表滑动的距离变化
     */
    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            Log.d(TAG, "-------newState:>>>>>" + newState);
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                if (isOverScaledTouchSlop) {

                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // scrollX is the strip's pixel offset. A move smaller than the touch slop since the
            // last accepted position returns early without updating lastScrollX, so small moves
            // add up until together they exceed the slop.
            int scrollX = getScrollXDistance();
            if (Math.abs(lastScrollX - scrollX) < mScaledTouchSlop) {
                isOverScaledTouchSlop = false;
                return;
            }
            isOverScaledTouchSlop = true;
            Log.d(TAG, "-------scrollX:>>>>>" + scrollX);
            // At the start the first thumbnail sits MARGIN px in, which gives scrollX == -MARGIN
            // and no time offset.
            if (scrollX == -MARGIN) {
                //初始状态,默认有个 marginLeft 的偏移量
                scrollPos = 0;
            } else {
                // MARGIN + scrollX is the scrolled distance in px, turned into ms. Example: 150 px
                // at averageMsPx 10 gives scrollPos 1500; thumbs at 0 and 3000 then select
                // 1500–4500 ms.
                scrollPos = (long) (averageMsPx * (MARGIN + scrollX));
                Log.d(TAG, "-------scrollPos:>>>>>" + scrollPos);
                leftProgress = seekBar.getSelectedMinValue() + scrollPos;
                rightProgress = seekBar.getSelectedMaxValue() + scrollPos;
                Log.d(TAG, "-------leftProgress:>>>>>" + leftProgress);

                // Shows the new clip start; the indicator is not restarted here.
                player.seekTo((int) leftProgress);
            }
            lastScrollX = scrollX;
        }
    };

    /**
     * 水平滑动了多少px
     *
     * @return int px
     */
    private int getScrollXDistance() {
        // Estimates the horizontal scroll from the first visible item, assuming every item has its
        // width. Example: item 2 of width 100 px whose left is -30 gives 2*100 + 30 = 230 px.
        // Returns 0 when there is no layout manager or no visible child.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return 0;
        }
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = layoutManager.findViewByPosition(position);
        if (firstVisibleChildView == null) {
            return 0;
        }
        int itemWidth = firstVisibleChildView.getWidth();
        return (position) * itemWidth - firstVisibleChildView.getLeft();
    }


    private void video2Gif() {

        // Caps the longer side at MAX_OUT_SIZE and keeps the aspect ratio. For example, 1920x1080
        // gives a ratio of about 2.667, so the output is 720x405, and 1080x1920 gives 405x720.
        if (oldWidth > MAX_OUT_SIZE && oldWidth >= oldHeight) {
            float ratio = oldWidth / (MAX_OUT_SIZE * 1.0f);
            oldHeight = (int) (oldHeight / ratio);
            oldWidth = MAX_OUT_SIZE;
        } else if (oldHeight > MAX_OUT_SIZE) {
            // Reached when the height is the longer side or the width is within the cap; when both
            // sides are within 720 neither branch changes them.
            float ratio = oldHeight / (MAX_OUT_SIZE * 1.0f);
            oldWidth = (int) (oldWidth / ratio);
            oldHeight = MAX_OUT_SIZE;
        }

        // The output name is fixed, so each conversion overwrites the previous GIF in the cache
        // directory.
        String out = getCacheDir().getPath() + File.separator + "test.gif";
        // Start and length go to FFmpegUtil in seconds. Example: a 2000–5000 ms clip gives start
        // 2.0 and length 3.0.
        String[] cmd = FFmpegUtil.generateGif(path, leftProgress / 1000f, (rightProgress - leftProgress) / 1000f, oldWidth, oldHeight, out);

        executeFFmpegCmd(cmd, out);
    }


    /**
     * 执行命令
     *
     * @param cmd 命令
     */
    private void executeFFmpegCmd(final String[] cmd, final String out) {
        // A null command returns before any dialog is shown.
        if (cmd == null) {
            return;
        }
        // Built on first use and reused; the dialog cannot be dismissed by touch or cancel, so it
        // stays up until a callback closes it.
        if (customProgressLoadingDialog == null) {
            customProgressLoadingDialog = new CustomProgressLoadingDialog(mContext);
        }
        if (ffmpegLoadDialog == null) {
            ffmpegLoadDialog = new FastLoadDialog(mContext, customProgressLoadingDialog)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false);
        }

        ffmpegLoadDialog.show();

        // The subscription is bound to DESTROY, so its callbacks stop once the activity is
        // destroyed.
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(cmd)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RxFFmpegSubscriber() {

                    @Override
                    public void onFinish() {
                        // The dialog closes before the output is checked.
                        cancelFFmpegDialog();
                        File file = new File(out);
                        // Only the existence of the output file is checked here; if it exists, its
                        // absolute path goes to GifPreViewActivity under "path".
                        if (file.exists()) {

                            Bundle bundle = new Bundle();
                            bundle.putString("path", file.getAbsolutePath());
                            FastUtil.startActivity(mContext, GifPreViewActivity.class, bundle);
                        } else {
                            ToastUtils.showShort("处理失败请重试");
                        }
                    }

                    @Override
                    public void onProgress(int progress, long progressTime) {
                        // Progress values at or above 100 are not shown.
                        if (customProgressLoadingDialog == null || progress >= 100) {
                            return;
                        }
                        customProgressLoadingDialog.setProgress(progress);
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
     * 取消进度框
     */
    private void cancelFFmpegDialog() {
        if (customProgressLoadingDialog != null) {
            // Resetting to 0 means a reused dialog starts from empty on the next conversion.
            customProgressLoadingDialog.setProgress(0);
            customProgressLoadingDialog.cancel();
        }
        if (ffmpegLoadDialog != null) {
            ffmpegLoadDialog.dismiss();
        }
    }

    /**
     * 销毁进度框
     */
    private void destroyFFmpegDialog() {
        cancelFFmpegDialog();
        // After nulling, a later executeFFmpegCmd builds new dialogs; onDestroy calls this.
        ffmpegLoadDialog = null;
        customProgressLoadingDialog = null;
    }


    private void releasePlayer() {
        if (player != null) {
            player.release();
            // Nulling makes the null guards in videoStart and videoPause return after release.
            player = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback, the loop poll and the indicator while the screen is not in front;
        // onResume restarts them.
        videoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoStart();
    }

    @Override
    protected void onDestroy() {
        // The player is released first so the null guards apply afterwards; then the Rx
        // subscriptions, the animator, the extractor and the thumbnail thread are stopped, the
        // dialogs are dropped, and super runs last.
        releasePlayer();
        unsubscribe();

        if (animator != null) {
            animator.cancel();
        }

        if (mExtractVideoInfoUtil != null) {
            mExtractVideoInfoUtil.release();
        }
        if (mExtractFrameWorkThread != null) {
            mExtractFrameWorkThread.stopExtract();
        }
        destroyFFmpegDialog();
        super.onDestroy();
    }

}
