/*
 * Screen where the user enters a video link and sends it, with the user's open id and the type id
 * from the launching intent, to the subjx API. The reply is decrypted and parsed, the returned
 * stream plays inline, and the user can download it into the DCIM Camera folder. userInfo is
 * loaded from local storage and refreshed by login and payment events. subjxInfo, set by a
 * successful parse, is what saveVideo later downloads, and saving is gated by a storage permission
 * check, then by the isSH and isP flags and the user's lifetime or VIP status. On each resume
 * after the first, a changed clipboard text offers to fill the field and start parsing.
 */
package com.fenvetor.watermarkdog.module.home.extract;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import cn.jzvd.Jzvd;

import com.aries.library.fast.retrofit.FastDownloadObserver;
import com.aries.library.fast.retrofit.FastLoadingObserver;
import com.aries.library.fast.retrofit.FastRetrofit;
import com.aries.library.fast.util.FastUtil;
import com.aries.library.fast.util.SizeUtil;
import com.aries.library.fast.widget.FastLoadDialog;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.aries.ui.widget.progress.UIProgressDialog;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.adapter.WaterQuestionAdapter;
import com.fenvetor.watermarkdog.base.BaseFastTitleActivity;
import com.fenvetor.watermarkdog.datasource.VideoHttpDataSource;
import com.fenvetor.watermarkdog.entity.SubjxInfo;
import com.fenvetor.watermarkdog.entity.SubjxResponse;
import com.fenvetor.watermarkdog.entity.UserInfo;
import com.fenvetor.watermarkdog.entity.WaterQuestionInfo;
import com.fenvetor.watermarkdog.event.LoginSuccessEvent;
import com.fenvetor.watermarkdog.event.PaySuccessEvent;
import com.fenvetor.watermarkdog.module.WebKitWebViewActivity;
import com.fenvetor.watermarkdog.module.mine.LoginActivity;
import com.fenvetor.watermarkdog.module.mine.OpenVipActivity;
import com.fenvetor.watermarkdog.retrofit.repository.ApiRepository;
import com.fenvetor.watermarkdog.util.AesEncryptionUtil;
import com.fenvetor.watermarkdog.util.LocalSpUtil;
import com.fenvetor.watermarkdog.util.SingleMediaScanner;
import com.fenvetor.watermarkdog.widget.CustomListView;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des:解析视频详情
 */
public class ExtractDetailActivity extends BaseFastTitleActivity {

    /**
     * Intent extra keys read in beforeInitView: the title name becomes part of the title bar text,
     * and the type id is sent with every subjx request.
     */
    public static final String ARG_TITLE_NAME = "arg_title_name";
    public static final String ARG_TYPE_ID = "arg_type_id";

    private String titleName = "";
    private int typeId = 0;
    /**
     * Last clipboard text seen in onResume; a prompt is shown only when the current clip differs
     * from it.
     */
    private String clipboardContent = "";
    /**
     * Stays true until the end of the first onResume, so the clip already on the clipboard when
     * the screen opens is recorded but never offered.
     */
    private boolean isFirstEnter = true;

    @BindView(R.id.et_video_url)
    RadiusEditText etVideoUrl;

    @BindView(R.id.btn_analysis)
    RadiusTextView btnAnalysis;

    @BindView(R.id.videoPlayerView)
    VideoPlayerView videoPlayerView;

    @BindView(R.id.layout_video)
    RelativeLayout layoutVideo;

    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * 视频播放核心exoPlayer
     */
    private ExoUserPlayer exoPlayerManager;

    /**
     * Result of the last successful parse; saveVideo does nothing while it is still null.
     */
    private SubjxInfo subjxInfo;

    private UserInfo userInfo;

    private UIProgressDialog saveProgressDialog;
    private FastLoadDialog saveLoadDialog;

    /**
     * Flags read from local storage before the views are built: with isSH set, saving skips every
     * membership check, and with isP false saving is also unconditional.
     */
    private boolean isSH = true;
    private boolean isP = false;

    @BindView(R.id.layout_spjc)
    LinearLayout layoutSpjc;

    @BindView(R.id.lv_qes)
    CustomListView lvQuestion;

    @BindView(R.id.lay_ques)
    LinearLayout lay_ques;


    /**
     * Question list from local storage; when it is null the question section stays hidden.
     */
    List<WaterQuestionInfo> waterQuestionInfos;

    @Override
    public int getContentLayout() {
        return R.layout.act_extract_detail;
    }

    @Override
    public void beforeInitView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Without extras, titleName stays empty and typeId stays 0.
        if (bundle != null) {
            titleName = bundle.getString(ARG_TITLE_NAME);
            typeId = bundle.getInt(ARG_TYPE_ID);
        }
        super.beforeInitView(savedInstanceState);
        isSH = LocalSpUtil.getIsSH();
        isP = LocalSpUtil.getIsP();
        waterQuestionInfos = LocalSpUtil.getWaterQuestion(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The video area and save button start hidden and are shown only after a parse returns
        // data.
        layoutVideo.setVisibility(View.GONE);
        tvSave.setVisibility(View.GONE);
        videoPlayerView.setShowBack(false);
        lay_ques.setVisibility(View.GONE);
        if (waterQuestionInfos != null) {
            WaterQuestionAdapter questionAdapter = new WaterQuestionAdapter(this, waterQuestionInfos);
            lvQuestion.setAdapter(questionAdapter);
            lay_ques.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void loadData() {
        super.loadData();
        userInfo = LocalSpUtil.getUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        if (null != event) {
            userInfo = event.getUserInfo();
        }
    }

    @OnClick(R.id.btn_analysis)
    public void onClickBtnAnalysis() {
        // Any video playing through Jzvd is released before a new parse starts.
        Jzvd.releaseAllVideos();
        String videoUrl = etVideoUrl.getText().toString().trim();
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils.showShort("请输入视频地址");
            return;
        }
        // The user is reread from local storage on every click instead of trusting the cached
        // field, and without a stored user the login screen opens and no request is made.
        userInfo = LocalSpUtil.getUserInfo();
        if (userInfo == null) {
            ToastUtils.showShort("请登录");
            FastUtil.startActivity(mContext, LoginActivity.class);
            return;
        }
        subjxVideo(videoUrl);
    }

    @OnClick(R.id.layout_spjc)
    public void onClickLayoutSpjc() {
        Bundle bundle = new Bundle();
        bundle.putString("title", getResources().getString(R.string.str_video_link_teach));
        bundle.putString("url", "http://video-help.example/wap/teach");
        FastUtil.startActivity(mContext, WebKitWebViewActivity.class, bundle);
    }

    /**
     * 视频保存
     */
    @OnClick(R.id.tv_save)
    public void onClickTvSave() {

        // Android 13 (TIRAMISU) and later check READ_MEDIA_VIDEO instead of READ_EXTERNAL_STORAGE;
        // without it the dialog only opens the app settings page, and the user has to tap save
        // again afterwards.
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.READ_MEDIA_VIDEO;
        }
        boolean isGranted = PermissionUtils.isGranted(permission);
        if (!isGranted) {
            MessageDialog.show("提示", "保存视频需要授予存储权限", "前往设置", "取消").setOkButtonClickListener((baseDialog, v) -> {
                PermissionUtils.launchAppDetailsSettings();
                return false;
            }).setCancelButtonClickListener((baseDialog, v) -> {
                baseDialog.dismiss();
                return false;
            }).setCancelable(false);
            return;
        }

        if (isSH) {
            saveVideo();
            return;
        }

        if (!isP) {//免费版本,直接保存
            saveVideo();
        } else {
            // With isP set, saving needs a lifetime flag of 1 or an active VIP, meaning is_vip is
            // 1 and vip_exp_time, in seconds, is later than now; an expiry of 1700000100 against a
            // current 1700000000 passes.
            if (userInfo.getIs_life_all() == 1) {
                saveVideo();
            } else if (userInfo.getIs_vip() == 1 && userInfo.getVip_exp_time() > System.currentTimeMillis() / 1000) {
                saveVideo();
            } else {
                // Otherwise a non-cancelable dialog leads to the VIP purchase screen; after
                // payment, paySuccess refreshes userInfo so the next tap can pass.
                MessageDialog.show(getResources().getString(R.string.str_tips), getResources().getString(R.string.str_open_vip_tip), getResources().getString(R.string.str_btn_open_vip))
                        .setOkButtonClickListener((baseDialog, v) -> {
                            FastUtil.startActivity(mContext, OpenVipActivity.class);
                            return false;
                        }).setCancelable(false);
            }
        }

    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        titleBar.setTitleMainText(titleName + "一键去水印");
        titleBar.setStatusBarLightMode(false);
        titleBar.setBgResource(R.color.color_theme);
        titleBar.setLeftTextDrawable(R.drawable.ic_back_white);
        titleBar.setTitleMainTextColorResource(R.color.white);
        titleBar.setRightTextColorResource(R.color.white);
    }

    /**
     * Builds a new player on the shared VideoPlayerView for each successful parse and keeps it in
     * exoPlayerManager so the lifecycle callbacks can forward to it.
     */
    private void playVideo(String videoPath, String videoThumb) {
        VideoHttpDataSource mediaSource = new VideoHttpDataSource();
        exoPlayerManager = new VideoPlayerManager
                .Builder(0, videoPlayerView)
                .setDataSource(mediaSource)
                .setPlayUri(videoPath)
                .create()
                .startPlayer();
    }

    private void saveVideo() {
        if (subjxInfo != null) {
            // Non-cancelable progress dialog that stays up until the download's onFail or
            // onSuccess calls cancelSaveDialog.
            saveProgressDialog = new UIProgressDialog.WeBoBuilder(mContext)
                    .setBackgroundColor(Color.WHITE)//背景色
                    .setMessage(R.string.fast_loading)//msg字符串
                    .setTextColorResource(R.color.colorTextGray)//msg字体颜色资源
                    .setMessage("正在保存...")
                    .setIndeterminateDrawable(FastUtil.getTintDrawable(ContextCompat.getDrawable(mContext,
                            R.drawable.dialog_loading_wei_xin), Color.parseColor("#4792F7"))) //加载图片样式
                    .setBackgroundRadius(SizeUtil.dp2px(6))
                    .create();
            saveLoadDialog = new FastLoadDialog(mContext, saveProgressDialog);
            saveLoadDialog.setCancelable(false);
            saveLoadDialog.setCanceledOnTouchOutside(false);
            saveLoadDialog.show();

            String dirPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera";
            // The timestamp name is only a fallback, replaced by the text from the last slash of
            // path, slash included: a/b/c.mp4 gives /c.mp4. A path without a slash makes
            // substring(-1) throw, and a null path throws too; both are caught and the timestamp
            // name is kept.
            String fileName = System.currentTimeMillis() + ".mp4";
            try {
                fileName = subjxInfo.getPath().substring(subjxInfo.getPath().lastIndexOf("/"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The file is fetched from getDouyin_path, the same address that was played, while its
            // name comes from getPath; the subscription ends when the activity is destroyed.
            FastRetrofit.getInstance().downloadFile(subjxInfo.getDouyin_path())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new FastDownloadObserver(dirPath, fileName) {

                        @Override
                        public void onFail(Throwable throwable) {
                            cancelSaveDialog();
                            ToastUtils.showShort(throwable.getMessage());
                        }

                        @Override
                        public void onProgress(float progress, long total, long max) {

                        }

                        @Override
                        public void onSuccess(File file) {
                            // The scan makes the new file visible to media apps; dismissing the
                            // success dialog finishes the activity.
                            new SingleMediaScanner(getApplicationContext(), file.getAbsolutePath());
                            cancelSaveDialog();
                            if (file.exists()) {
                                MessageDialog.show("提示", "保存成功，视频已保存到" + file.getAbsolutePath(), "确认")
                                        .setDialogLifecycleCallback(new DialogLifecycleCallback<MessageDialog>() {
                                            @Override
                                            public void onDismiss(MessageDialog dialog) {
                                                finish();
                                            }
                                        });
                            }
                        }
                    });
        }
    }

    /**
     * 解析视频链接
     */
    private void subjxVideo(String oldVideoUrl) {
        // The reply is an encrypted string: _onNext decrypts it with AesEncryptionUtil and parses
        // it as SubjxResponse. On an error or a missing return_data, the save button and video
        // area are hidden again and any current player is paused, so an earlier result is no
        // longer shown.
        ApiRepository.getInstance().subjx(userInfo.getOpen_id(), typeId, oldVideoUrl)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new FastLoadingObserver<String>("正在解析视频...") {
                    @Override
                    public void _onError(Throwable e) {
                        super._onError(e);
                        tvSave.setVisibility(View.GONE);
                        layoutVideo.setVisibility(View.GONE);
                        if (exoPlayerManager != null) exoPlayerManager.setStartOrPause(false);
                    }

                    @Override
                    public void _onNext(String encryptResponse) {
                        String decryptResponse = AesEncryptionUtil.decrypt(encryptResponse);//解密
                        SubjxResponse subjxResponse = GsonUtils.fromJson(decryptResponse, SubjxResponse.class);
                        if (subjxResponse != null && subjxResponse.getReturn_data() != null) {
                            subjxInfo = subjxResponse.getReturn_data();
                            tvSave.setVisibility(View.VISIBLE);
                            layoutVideo.setVisibility(View.VISIBLE);
                            playVideo(subjxInfo.getDouyin_path(), subjxInfo.getImage());
                        } else {
                            tvSave.setVisibility(View.GONE);
                            layoutVideo.setVisibility(View.GONE);
                            if (exoPlayerManager != null) exoPlayerManager.setStartOrPause(false);
                        }
                    }
                });
    }

    /**
     * Closes both save dialogs and drops the references; called from onDestroy.
     */
    private void destroySaveDialog() {
        cancelSaveDialog();
        saveProgressDialog = null;
        saveLoadDialog = null;
    }

    private void cancelSaveDialog() {
        if (saveProgressDialog != null) saveProgressDialog.cancel();
        if (saveLoadDialog != null) saveLoadDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        if (null != exoPlayerManager) {
            // The player sees the back press first, and the activity closes only when the player
            // returns true; otherwise the player keeps the press.
            if (exoPlayerManager.onBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 屏幕旋转
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (null != exoPlayerManager) {
            // The rotation is passed to the player before the activity's own handling.
            exoPlayerManager.onConfigurationChanged(newConfig);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // Releases the manager's shared player, then this instance's players, and nulls the field
        // so later callbacks skip it.
        if (null != exoPlayerManager) {
            VideoPlayerManager.getInstance().releaseVideoPlayer();
            exoPlayerManager.onDestroy();
            exoPlayerManager.releasePlayers();
            exoPlayerManager = null;
        }
        destroySaveDialog();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != exoPlayerManager) {
            exoPlayerManager.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != exoPlayerManager) {
            exoPlayerManager.onResume();
        }

        // The clipboard is read on every resume so a link copied in another app can be offered on
        // return.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData != null) {
            ClipData.Item item = clipData.getItemAt(0);
            if (item != null && item.getText() != null) {
                String newClipboardContent = item.getText().toString();
                if (etVideoUrl != null && !TextUtils.isEmpty(newClipboardContent)) {
                    if (isFirstEnter) {
                        //第一次进来时
                    } else {
                        // A prompt appears only for new text: copying the same link again and
                        // coming back shows nothing. Confirming fills the field and runs the same
                        // path as tapping the analyse button.
                        if (clipboardContent.equals(newClipboardContent)) {
                        } else {
                            MessageDialog.show("要打开剪贴板中的链接吗？", newClipboardContent, "确认", "取消")
                                    .setOkButtonClickListener((baseDialog, v) -> {
                                etVideoUrl.setText(newClipboardContent);
                                onClickBtnAnalysis();
                                return false;
                            });
                        }
                    }
                }
                // Recorded on every pass, including the first, so the clip present on entry is
                // never offered later.
                clipboardContent = newClipboardContent;
            }
        }
        isFirstEnter = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != exoPlayerManager) {
            exoPlayerManager.onStop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(PaySuccessEvent event) {//支付成功后需要刷新下数据
        if (null != event) {
            userInfo = event.getUserInfo();
        }
    }


}
