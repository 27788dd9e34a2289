/*
 * Shows the account screen: a header with avatar, nickname, ID and membership level, and a
 * two-column grid of actions for sharing the app and opening the privacy agreement. Login state
 * and the cached user are read from LocalSpUtil in beforeSetContentView, and bindUserInfo redraws
 * the header from hasLogin and userInfo whenever either changes. The header is refreshed from the
 * server on each onResume, and EventBus events from login and payment replace userInfo in place.
 * The title bar's right button logs out after confirmation, or opens LoginActivity when no one is
 * logged in.
 */
package com.fenvetor.watermarkdog.module.mine;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.aries.library.fast.retrofit.FastObserver;
import com.aries.library.fast.util.FastUtil;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.adapter.MineAdapter;
import com.fenvetor.watermarkdog.base.BaseFastTitleActivity;
import com.fenvetor.watermarkdog.entity.LoginResponse;
import com.fenvetor.watermarkdog.entity.MineItemInfo;
import com.fenvetor.watermarkdog.entity.UserInfo;
import com.fenvetor.watermarkdog.event.LoginSuccessEvent;
import com.fenvetor.watermarkdog.event.PaySuccessEvent;
import com.fenvetor.watermarkdog.module.WebKitWebViewActivity;
import com.fenvetor.watermarkdog.retrofit.repository.ApiRepository;
import com.fenvetor.watermarkdog.util.AesEncryptionUtil;
import com.fenvetor.watermarkdog.util.ImageLoaderManager;
import com.fenvetor.watermarkdog.util.LocalSpUtil;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineActivity extends BaseFastTitleActivity {
    /**
     * Decides both the header content and what the title bar's right button does; userInfo is only
     * meaningful while this is true.
     */
    private boolean hasLogin = false;
    private UserInfo userInfo;
    @BindView(R.id.titleBar_headFastLib)
    TitleBarView titleBarView;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.iv_open_vip)
    ImageView ivOpenVip;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.user_id)
    TextView userId;
    /**
     * The share board style and share action are built on first use by showShareDialog and reused
     * for later opens.
     */
    private ShareBoardConfig shareBoardConfig;

    private ShareAction shareAction;

    private boolean isSH = true;
    private boolean isP = false;

    private void bindUserInfo() {
        // Logged in: shows the logout button, the server avatar (with the default as placeholder),
        // the nickname and the ID.
        if (hasLogin) {
            titleBarView.setRightTextDrawable(R.drawable.btn_logout_now);

            ImageLoaderManager.loadImage(userInfo.getAvatar(), ivAvatar, R.drawable.iv_default_avatar);
            tvNickName.setText(userInfo.getNickname());
            userId.setVisibility(View.VISIBLE);
            userId.setText(MessageFormat.format("ID:{0}", userInfo.getId()));
            // The level text has three cases, checked in order: lifetime membership, then an
            // active VIP whose expiry in seconds is still later than the current time in seconds,
            // then ordinary. For example, an expiry of 2000 against a current 1999 shows the
            // expiry, formatted after multiplying by 1000 to get milliseconds; at a current time
            // of 2000 it falls back to ordinary.
            if (userInfo.getIs_life_all() == 1) {
                tvLevel.setText(getString(R.string.current_level_life_all));
            } else if (userInfo.getIs_vip() == 1 && userInfo.getVip_exp_time() > (System.currentTimeMillis() / 1000L)) {
                tvLevel.setText(MessageFormat.format("会员到期时间：{0}", TimeUtils.millis2String(userInfo.getVip_exp_time() * 1000L)));
            } else {
                tvLevel.setText(getString(R.string.current_level_normal));
            }

        } else {
            // Logged out: userInfo is cleared as well, so a user delivered by an event is dropped
            // while hasLogin is false.
            userInfo = null;
            userId.setVisibility(View.GONE);
            titleBarView.setRightTextDrawable(R.drawable.btn_login_now);
            ImageLoaderManager.loadImage(R.drawable.iv_default_avatar, ivAvatar);
            tvNickName.setText(getString(R.string.unlogin_nickname));
            tvLevel.setText(getString(R.string.un_login_level));

        }
    }

    private void getUserInfo() {
        // Fetches only when logged in, using the stored open_id. The reply is decrypted and parsed
        // as in LoginActivity, saved locally and redrawn, and the request is disposed when the
        // activity is destroyed.
        if (hasLogin) {

            ApiRepository.getInstance()
                    .getUserInfo(userInfo.getOpen_id())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new FastObserver<String>() {
                        @Override
                        public void _onNext(String userData) {
                            LoginResponse loginResponse = GsonUtils.fromJson(AesEncryptionUtil.decrypt(userData), LoginResponse.class);
                            userInfo = loginResponse.getUser_info();
                            LocalSpUtil.saveUserInfo(userInfo);
                            bindUserInfo();
                        }

                    });
        }

    }

    /**
     * Sets the right button image for the given state; bindUserInfo sets the same images itself.
     */
    private void setTitleBarRight(boolean hasLogin) {
        if (hasLogin) {
            titleBarView.setRightTextDrawable(R.drawable.btn_logout_now);
        } else {
            titleBarView.setRightTextDrawable(R.drawable.btn_login_now);
        }
    }

    private void showShareDialog() {
        // The share board is configured once: white background, a dark title colour and no
        // indicator.
        if (shareBoardConfig == null) {
            shareBoardConfig = new ShareBoardConfig();
            shareBoardConfig.setShareboardBackgroundColor(Color.WHITE);
            shareBoardConfig.setTitleTextColor(Color.parseColor("#233333"));
            shareBoardConfig.setIndicatorVisibility(false);
        }
        if (shareAction == null) {
            // The share link is read from LocalSpUtil only when the action is first built, so
            // later opens reuse that URL along with the title, thumbnail and description; the
            // board lists WeChat, WeChat Moments, QQ and Qzone.
            UMWeb umWeb = new UMWeb(LocalSpUtil.getShareUrl());
            umWeb.setTitle(getString(R.string.app_name));//标题
            UMImage thumb = new UMImage(this, R.drawable.ic_share_logo);
            umWeb.setThumb(thumb);
            umWeb.setDescription("一键去水印神器");//描述

            shareAction = new ShareAction(mContext).withMedia(umWeb)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
        }
        shareAction.open(shareBoardConfig);
    }

    private void toLogin() {
        // Starts login without waiting for a result; this screen learns of success through the
        // LoginSuccessEvent handled in loginSuccess.
        FastUtil.startActivity(mContext, LoginActivity.class);
    }

    @Override
    public void beforeSetContentView() {
        // Loads the saved state before the layout is set; the cached user is read only when the
        // saved flag says the user is logged in.
        hasLogin = LocalSpUtil.getHasLogin();
        if (hasLogin) {
            userInfo = LocalSpUtil.getUserInfo();
        }
        isSH = LocalSpUtil.getIsSH();
        isP = LocalSpUtil.getIsP();
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_mine;
    }

    @Override
    public void initView(Bundle savedInstanceState) {


        // Draws the header from the state loaded in beforeSetContentView.
        bindUserInfo();

        List<MineItemInfo> mineItemInfoList = new ArrayList<>();

        ivOpenVip.setVisibility(View.GONE);

        // Only these two items are in the grid; the click handler identifies an item by its icon
        // resource, not by its position.
        mineItemInfoList.add(new MineItemInfo(R.drawable.ic_mine_fxhy, "分享好友"));

        mineItemInfoList.add(new MineItemInfo(R.drawable.ic_mine_ysxy, "隐私协议"));

        recyclerView.setNestedScrollingEnabled(false);
        MineAdapter mineAdapter = new MineAdapter(mineItemInfoList);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Two columns with 44dp spacing, edges included.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, SizeUtils.dp2px(44), true));
        recyclerView.setAdapter(mineAdapter);
        // Looks up the tapped item by position in the same list the adapter was given, then
        // dispatches on its icon id.
        mineAdapter.setOnItemClickListener((adapter, view, position) -> {
            MineItemInfo mineItemInfo = mineItemInfoList.get(position);
            switch (mineItemInfo.getResId()) {
                case R.drawable.ic_mine_fxhy:
                    showShareDialog();
                    break;
                case R.drawable.ic_mine_lxkf:
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + LocalSpUtil.getContactQQ(this))));
                    } catch (Exception e) {
                        ToastUtils.showShort("未安装手Q或安装的版本不支持！");
                    }
                    break;
                case R.drawable.ic_mine_ysxy: {
                    //隐私协议
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "隐私协议");
                    // Opens the agreement page in the in-app web view, with the title and url
                    // passed in the bundle.
                    bundle.putString("url", "https://assets.app-vendor.example/asset/cp/waterdog-agreement.html");
                    FastUtil.startActivity(mContext, WebKitWebViewActivity.class, bundle);
                    break;
                }
                case R.drawable.ic_mine_qqjlq: {
                    try {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + LocalSpUtil.getContactGroup(this)));
                        startActivity(intent);

                    } catch (Exception e) {
                        ToastUtils.showShort("未安装手Q或安装的版本不支持!");
                    }
                    break;
                }
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent loginSuccessEvent) {
        // A LoginSuccessEvent from LoginActivity marks the user as logged in and redraws the
        // header with the user it carries; it runs on the main thread because it touches views.
        if (loginSuccessEvent != null) {
            hasLogin = true;
            userInfo = loginSuccessEvent.getUserInfo();
            bindUserInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMeng share API resources held for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on each resume keeps the level and expiry current when the user comes back to
        // this screen.
        getUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(PaySuccessEvent paySuccessEvent) {
        if (paySuccessEvent != null) {
            // Replaces userInfo with the one from the payment event but leaves hasLogin unchanged,
            // so the header shows the new user only if someone is already logged in.
            userInfo = paySuccessEvent.getUserInfo();
            bindUserInfo();
        }
    }

    @Override
    public void setTitleBar(TitleBarView titleBarView) {
        titleBarView.setBackgroundColor(Color.parseColor("#32395B"));
        // The click handler reads hasLogin at tap time, so it follows later logins and logouts
        // without being registered again.
        setTitleBarRight(hasLogin);
        titleBarView.setStatusBarLightMode(false).setLeftTextDrawable(R.drawable.ic_back_home).setTitleMainText("")
                .setOnRightTextClickListener(v -> {
                    if (hasLogin) {
                        // Logout asks for confirmation first; on OK it clears the stored login and
                        // redraws the header as logged out, and returning false lets the dialog
                        // close as usual.
                        MessageDialog.show("退出登录", "确认退出当前账户？", "退出", "取消").setOkButtonClickListener((dialog, button) -> {
                            LocalSpUtil.logout();
                            hasLogin = false;
                            userInfo = null;
                            bindUserInfo();
                            return false;
                        });
                    } else {
                        toLogin();
                    }
                });
    }

    @OnClick(R.id.iv_open_vip)
    public void onClickIvOpenVip() {
        // Users who are not logged in are sent to login instead of to the VIP screen.
        if (hasLogin) {
            FastUtil.startActivity(mContext, OpenVipActivity.class);
        } else {
            toLogin();
        }
    }
}
