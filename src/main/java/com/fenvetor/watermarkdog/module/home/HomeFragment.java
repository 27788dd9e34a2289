/*
 * Builds the home screen from lists cached through LocalSpUtil: a three-column tool grid, a
 * two-column video tool grid and an image banner. A tap goes through onModuleClick or
 * onBannerClick, which open a web page, start another activity or, for built-in video tools, call
 * chooseVideo with a request code. chooseVideo checks the media read permission and lets
 * ImagePickerHelper pick one video. The result comes back through onActivityResult to
 * onImageSelect, which turns the request code into the matching editing activity and passes it the
 * file path. Before the layout is set, the cached user info is refreshed from the server when the
 * user is logged in.
 */
package com.fenvetor.watermarkdog.module.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aries.library.fast.module.fragment.FastTitleFragment;
import com.aries.library.fast.retrofit.FastObserver;
import com.aries.library.fast.util.FastUtil;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.adapter.HomeToolAdapter;
import com.fenvetor.watermarkdog.adapter.VideoToolsAdapter;
import com.fenvetor.watermarkdog.entity.HomeBannerInfo;
import com.fenvetor.watermarkdog.entity.HomeModuleInfo;
import com.fenvetor.watermarkdog.entity.HomeToolInfo;
import com.fenvetor.watermarkdog.entity.LoginResponse;
import com.fenvetor.watermarkdog.entity.UserInfo;
import com.fenvetor.watermarkdog.helper.ImagePickerHelper;
import com.fenvetor.watermarkdog.module.WebKitWebViewActivity;
import com.fenvetor.watermarkdog.module.home.extract.ExtractVideoActivity;
import com.fenvetor.watermarkdog.module.home.gif.GifActivity;
import com.fenvetor.watermarkdog.module.home.master.MasterSecretActivity;
import com.fenvetor.watermarkdog.module.home.mirror.MirrorActivity;
import com.fenvetor.watermarkdog.module.home.novoice.NoVoiceActivity;
import com.fenvetor.watermarkdog.module.home.removemark.RemoveWaterMarkActivity;
import com.fenvetor.watermarkdog.module.home.resize.ReSizeVideoActivity;
import com.fenvetor.watermarkdog.module.home.rotate.RotateActivity;
import com.fenvetor.watermarkdog.module.home.speed.SpeedActivity;
import com.fenvetor.watermarkdog.module.home.upside.UpsideActivity;
import com.fenvetor.watermarkdog.module.mine.LoginActivity;
import com.fenvetor.watermarkdog.module.mine.MineActivity;
import com.fenvetor.watermarkdog.retrofit.repository.ApiRepository;
import com.fenvetor.watermarkdog.util.AesEncryptionUtil;
import com.fenvetor.watermarkdog.util.GlideRoundTransform;
import com.fenvetor.watermarkdog.util.LocalSpUtil;
import com.fenvetor.watermarkdog.util.UMengUtil;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends FastTitleFragment {

    /**
     * Request codes 101 to 112 tag each picker call. onImageSelect switches on the code it gets
     * back, and a code without a case there opens nothing after a file is picked.
     */
    private static final int REQ_CHOOSE_VIDEO_SPSY = 101;
    private static final int REQ_CHOOSE_VIDEO_QSY = 102;
    private static final int REQ_CHOOSE_VIDEO_CCCJ = 103;
    private static final int REQ_CHOOSE_VIDEO_XGFM = 104;
    private static final int REQ_CHOOSE_VIDEO_SPQSY = 105;
    private static final int REQ_CHOOSE_VIDEO_SPDF = 106;
    private static final int REQ_CHOOSE_VIDEO_SJCJ = 107;
    private static final int REQ_CHOOSE_VIDEO_SPZGIF = 108;
    private static final int REQ_CHOOSE_VIDEO_SPJX = 109;
    private static final int REQ_CHOOSE_VIDEO_SPXZ = 110;
    private static final int REQ_CHOOSE_VIDEO_SPBS = 111;
    private static final int REQ_CHOOSE_VIDEO_SPJT = 112;
    /**
     * Created on the first chooseVideo call that has permission, then reused. onActivityResult can
     * forward results only once it exists.
     */
    private ImagePickerHelper imagePickerHelper;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.Recycler_video)
    RecyclerView Recycler_video;
    /**
     * Glide options for banner images, built on the first onBind and shared by every banner page.
     */
    private RequestOptions bannerOptions;
    private List<HomeToolInfo> list;
    @BindView(R.id.banner)
    Banner banner;
    private List<HomeBannerInfo.ChildrenBean> bannerList;
    /**
     * Loaded from LocalSpUtil in beforeSetContentView, before the layout exists.
     */
    private boolean isSH = true;
    private UserInfo userInfo;
    /**
     * Only the first picked path is used, which fits the single-video limit that chooseVideo
     * passes. A blank path, or a file no longer on disk, stops with a toast before any activity
     * starts.
     */
    private ImagePickerHelper.OnImageSelect onImageSelect = (requestCode, images) -> {
        String path = images.get(0);
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            ToastUtils.showShort("文件不存在");
            return;
        }
        // Each case logs its analytics event only after a usable file was picked, then passes the
        // path under the key path. For example, a pick made with code 110 opens RotateActivity.
        switch (requestCode) {
            case REQ_CHOOSE_VIDEO_SPDF:
                UMengUtil.onClickEvent(mContext, "spdf");
                FastUtil.startActivity(mContext, UpsideActivity.class, bundle);
                break;
            case REQ_CHOOSE_VIDEO_CCCJ:
                UMengUtil.onClickEvent(mContext, "spcj");
                FastUtil.startActivity(mContext, ReSizeVideoActivity.class, bundle);
                break;
            case REQ_CHOOSE_VIDEO_SPQSY:
                UMengUtil.onClickEvent(mContext, "spqsy");
                FastUtil.startActivity(mContext, NoVoiceActivity.class, bundle);
                break;
            case REQ_CHOOSE_VIDEO_QSY:
                UMengUtil.onClickEvent(mContext, "qsy");
                FastUtil.startActivity(mContext, RemoveWaterMarkActivity.class, bundle);
                break;
            case REQ_CHOOSE_VIDEO_SPBS:
                UMengUtil.onClickEvent(mContext, "spbs");
                FastUtil.startActivity(mContext, SpeedActivity.class, bundle);
                break;
            case REQ_CHOOSE_VIDEO_SPJX:
                UMengUtil.onClickEvent(mContext, "spjx");
                FastUtil.startActivity(mContext, MirrorActivity.class, bundle);
                break;
            case REQ_CHOOSE_VIDEO_SPXZ:
                UMengUtil.onClickEvent(mContext, "spxz");
                FastUtil.startActivity(mContext, RotateActivity.class, bundle);
                break;

            case REQ_CHOOSE_VIDEO_SPZGIF:
                UMengUtil.onClickEvent(mContext, "spzgif");
                FastUtil.startActivity(mContext, GifActivity.class, bundle);
                break;
        }
    };
    VideoToolsAdapter videoToolsAdapter;

    private void chooseVideo(int reqcode) {
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        // From Android 13 (TIRAMISU) on, video access is covered by READ_MEDIA_VIDEO rather than
        // READ_EXTERNAL_STORAGE, so the permission checked depends on the running SDK.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) permission = Manifest.permission.READ_MEDIA_VIDEO;
        // The permission is only checked here, never requested. When it is missing, the dialog
        // sends the user to the app's system settings page instead of opening the picker.
        if (PermissionUtils.isGranted(permission)) {
            if (imagePickerHelper == null) {
                imagePickerHelper = new ImagePickerHelper(mContext);
            }
            // Asks for at most one video. The reqcode comes back with the selection and decides
            // the target activity.
            imagePickerHelper.selectVideo(reqcode, 1, onImageSelect);
        } else {
            MessageDialog.show("提示", "访问视频需要存储权限，请授予存储权限", "前往设置", "取消")
                    .setOkButtonClickListener((baseDialog, v) -> {
                        PermissionUtils.launchAppDetailsSettings();
                        return false;
                    });
        }
    }

    /**
     * Refreshes the cached user from the server. The stored UserInfo supplies the open_id, and the
     * decrypted reply replaces both the userInfo field and the stored copy. Nothing is requested
     * when the user is not logged in.
     */
    private void getUserInfo() {
        boolean hasLogin = LocalSpUtil.getHasLogin();
        if (hasLogin) {
            userInfo = LocalSpUtil.getUserInfo();
        }
        if (hasLogin) {
            // The subscription ends when the fragment is destroyed, so a reply after that does not
            // update the stored user.
            ApiRepository.getInstance().getUserInfo(userInfo.getOpen_id()).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new FastObserver<String>() {
                @Override
                public void _onNext(String result) {
                    String json = AesEncryptionUtil.decrypt(result);
                    LoginResponse loginResponse = GsonUtils.fromJson(json, LoginResponse.class);
                    userInfo = loginResponse.getUser_info();
                    LocalSpUtil.saveUserInfo(userInfo);
                }
            });
        }
    }

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Every banner tap logs the banner event first, whatever its type.
     */
    private void onBannerClick(HomeBannerInfo.ChildrenBean item) {
        int type = item.getType();
        UMengUtil.onClickEvent(mContext, "banner");
        switch (type) {
            case 1:
                Bundle bundle = new Bundle();
                bundle.putString("title", item.getTitle());
                bundle.putString("url", item.getUrl());
                FastUtil.startActivity(mContext, WebKitWebViewActivity.class, bundle);
                break;
            case 2:
                FastUtil.startApp(getActivity(), String.valueOf(item.getUrl()));
                break;
            // The user's open_id is appended straight onto the banner url, so a url ending in A
            // with open_id B becomes one ending in AB. A logged-out state or a missing cached user
            // sends the user to LoginActivity instead.
            case 3:
                boolean hasLogin = LocalSpUtil.getHasLogin();
                if (hasLogin) {
                    UserInfo userInfo = LocalSpUtil.getUserInfo();
                    if (userInfo != null) {
                        Bundle userPageBundle = new Bundle();
                        userPageBundle.putString("title", item.getTitle());
                        userPageBundle.putString("url", item.getUrl() + userInfo.getOpen_id());
                        FastUtil.startActivity(mContext, WebKitWebViewActivity.class, userPageBundle);
                    } else {
                        ToastUtils.showShort("请先登录");
                        FastUtil.startActivity(mContext, LoginActivity.class);
                    }
                } else {
                    ToastUtils.showShort("请先登录");
                    FastUtil.startActivity(mContext, LoginActivity.class);
                }
                break;
            // Type 0 is the local placeholder banner built in initView, so tapping it only logs
            // the event. Unknown types do the same.
            case 0:
            default:
                break;
        }
    }

    private void onModuleClick(HomeModuleInfo moduleItem) {
        if (moduleItem == null) return;
        if ("in".equals(moduleItem.getJump_type())) {
            // jump_type 为 in 时，jump_str 是内置功能的标识，否则是网页地址
            String jump_str = moduleItem.getJump_str();
            // A jump_str not listed here does nothing. Video tools go through chooseVideo and
            // start their activity only after a pick, while daka and video_tq open their screens
            // directly.
            switch (jump_str) {
                case "video_cj":
                    UMengUtil.onClickEvent(mContext, "spcj");
                    chooseVideo(REQ_CHOOSE_VIDEO_CCCJ);
                    break;
                case "video_zhuangif":
                    chooseVideo(REQ_CHOOSE_VIDEO_SPZGIF);
                    break;
                case "video_qsy":
                    UMengUtil.onClickEvent(mContext, "qsy");
                    chooseVideo(REQ_CHOOSE_VIDEO_QSY);
                    break;
                case "video_daofang":
                    chooseVideo(REQ_CHOOSE_VIDEO_SPDF);
                    break;
                case "video_jingxiang":
                    chooseVideo(REQ_CHOOSE_VIDEO_SPJX);
                    break;
                case "video_qushengyin":
                    chooseVideo(REQ_CHOOSE_VIDEO_SPQSY);
                    break;
                case "video_bs":
                    UMengUtil.onClickEvent(mContext, "spbs");
                    chooseVideo(REQ_CHOOSE_VIDEO_SPBS);
                    break;
                case "video_xuanzhuan":
                    chooseVideo(REQ_CHOOSE_VIDEO_SPXZ);
                    break;
                case "daka":
                    UMengUtil.onClickEvent(mContext, "daka");
                    FastUtil.startActivity(mContext, MasterSecretActivity.class);
                    break;
                case "video_tq":
                    UMengUtil.onClickEvent(mContext, "sptq");
                    FastUtil.startActivity(mContext, ExtractVideoActivity.class);
                    break;
            }
        } else {
            // One module name gets its own analytics event. Every module that is not in, that one
            // included, opens jump_str as a web page titled with the module name.
            if ("常见问题".equals(moduleItem.getName())) {
                UMengUtil.onClickEvent(mContext, "cjwt");
            }
            Bundle bundle = new Bundle();
            bundle.putString("title", moduleItem.getName());
            bundle.putString("url", moduleItem.getJump_str());
            FastUtil.startActivity(mContext, WebKitWebViewActivity.class, bundle);
        }
    }

    /**
     * Runs before the layout is inflated, so isSH is loaded and the user refresh starts before
     * initView. The refresh reply arrives asynchronously.
     */
    @Override
    public void beforeSetContentView() {
        isSH = LocalSpUtil.getIsSH();
        getUserInfo();
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A logged-out user is sent to LoginActivity, but the rest of the screen is still built
        // underneath.
        if (!LocalSpUtil.getHasLogin()) {
            FastUtil.startActivity(mContext, LoginActivity.class);
        }

        List<HomeModuleInfo> toolsInfos = LocalSpUtil.getHomeTools();

        HomeToolAdapter homeToolAdapter = new HomeToolAdapter(toolsInfos);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(homeToolAdapter);
        // Clicks index into toolsInfos, the same list the adapter was built with.
        homeToolAdapter.setOnItemClickListener((adapter, view, position) -> {
            onModuleClick(toolsInfos.get(position));
        });

        List<HomeModuleInfo> modulesInfos = LocalSpUtil.getHomeModules();

        videoToolsAdapter = new VideoToolsAdapter(getActivity(), modulesInfos);

        GridLayoutManager videoLayoutManager = new GridLayoutManager(mContext, 2);

        Recycler_video.setLayoutManager(videoLayoutManager);
        // Spacing of 30 across two columns with edges excluded, so gaps appear only between items.
        Recycler_video.addItemDecoration(new GridSpacingItemDecoration(2, 30, false));
        Recycler_video.setAdapter(videoToolsAdapter);

        videoToolsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads the adapter's current data rather than modulesInfos, so the position matches
            // what the grid shows.
            onModuleClick(videoToolsAdapter.getData().get(position));
        });
        bannerList = LocalSpUtil.getHomeBanner();
        // With no cached banners, a single type 0 page showing the bundled drawable is added, so
        // the banner always has at least one page. For that page, attach_url holds a resource id.
        if (bannerList == null || bannerList.size() == 0) {
            if (bannerList == null) bannerList = new ArrayList<>();
            HomeBannerInfo.ChildrenBean childrenBean = new HomeBannerInfo.ChildrenBean();
            childrenBean.setType(0);
            childrenBean.setAttach_url(R.drawable.ic_banner);
            bannerList.add(childrenBean);
        }
        banner.setPages(bannerList, new HomeBannerViewHolder()).setBannerStyle(0).start();
        banner.setOnBannerClickListener(position -> {
            // The click position indexes bannerList, the same list given to setPages.
            HomeBannerInfo.ChildrenBean item = bannerList.get(position);
            onBannerClick(item);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach onImageSelect only through the helper, which exists only after a
        // chooseVideo call.
        if (imagePickerHelper != null) {
            imagePickerHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay resumes only for a banner that is prepared and not already playing. onStop
        // mirrors this, so playback pauses while the fragment is stopped.
        if (banner != null && !banner.isStart() && banner.isPrepare()) banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null && banner.isStart() && banner.isPrepare()) banner.stopAutoPlay();
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        titleBar.setStatusBarLightMode(false);
        titleBar.setTitleMainText(getString(R.string.app_name));
        titleBar.setLeftVisible(false);
        // The left slot carries the user-center icon and opens MineActivity when tapped.
        titleBar.setLeftTextDrawable(R.drawable.ic_toolbar_user_center);
        titleBar.setBackgroundColor(Color.parseColor("#1C2340"));
        titleBar.setOnLeftTextClickListener(v -> {
            FastUtil.startActivity(mContext, MineActivity.class);
        });
    }

    /**
     * An inner, non-static class, so onBind can use the fragment's mContext and the shared
     * bannerOptions.
     */
    class HomeBannerViewHolder implements BannerViewHolder<HomeBannerInfo.ChildrenBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // imageView holds the view made by this holder's createView, which onBind then fills.
            View view = LayoutInflater.from(context).inflate(R.layout.frag_home_header_banner_item, null);
            imageView = view.findViewById(R.id.iv_banner);
            return view;
        }

        @Override
        public void onBind(Context context, int position, HomeBannerInfo.ChildrenBean data) {
            if (bannerOptions == null) {
                // Center crop runs before GlideRoundTransform (given 8), so the corners are
                // rounded on the cropped image.
                bannerOptions = new RequestOptions().transforms(new CenterCrop(), new GlideRoundTransform(mContext, 8));
            }
            Glide.with(context).load(data.getAttach_url()).apply(bannerOptions).into(imageView);
        }
    }
}
