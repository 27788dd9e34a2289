/*
 * Shows the user's profile page: avatar, nickname, ID, membership level and a grid of two rows,
 * one for sharing the app and one for opening the privacy page. beforeSetContentView reads login
 * state, cached user info, the isSH flag and the VIP image from local storage, before initView and
 * bindUserInfo use them. onResume refreshes the user from the server, and EventBus events for
 * login, payment, removal and logout update hasLogin and userInfo; each of these updates ends in
 * bindUserInfo, which redraws the header from those two fields. Taps on the title bar and on the
 * rows lead to settings, login, VIP purchase, account logout or the share board, depending on
 * hasLogin.
 */
package com.fenvetor.watermarkdog.module.mine;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.aries.library.fast.module.fragment.FastTitleFragment;
import com.aries.library.fast.retrofit.FastObserver;
import com.aries.library.fast.util.FastUtil;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.adapter.MineAdapter;
import com.fenvetor.watermarkdog.entity.LoginResponse;
import com.fenvetor.watermarkdog.entity.MineItemInfo;
import com.fenvetor.watermarkdog.entity.UserInfo;
import com.fenvetor.watermarkdog.entity.VipImage;
import com.fenvetor.watermarkdog.event.LoginOutEvent;
import com.fenvetor.watermarkdog.event.LoginSuccessEvent;
import com.fenvetor.watermarkdog.event.PaySuccessEvent;
import com.fenvetor.watermarkdog.event.UserRemovalEvent;
import com.fenvetor.watermarkdog.module.AccountLogoutActivity;
import com.fenvetor.watermarkdog.module.WebKitWebViewActivity;
import com.fenvetor.watermarkdog.retrofit.repository.ApiRepository;
import com.fenvetor.watermarkdog.util.AesEncryptionUtil;
import com.fenvetor.watermarkdog.util.ImageLoaderManager;
import com.fenvetor.watermarkdog.util.LocalSpUtil;
import com.fenvetor.watermarkdog.util.UMengUtil;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends FastTitleFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvLogoutAccount)
    TextView tvLogoutAccount;
    @BindView(R.id.titleBar_headFastLib)
    TitleBarView titleBarView;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.user_id)
    TextView userId;
    @BindView(R.id.iv_open_vip)
    ImageView ivOpenVip;
    @BindView(R.id.space_top)
    Space space_top;
    @BindView(R.id.space_top1)
    Space space_top1;
    @BindView(R.id.space_buttom)
    Space space_buttom;
    @BindView(R.id.iv_vip_mark)
    ImageView iv_vip_mark;
    @BindView(R.id.iv_vip_crown)
    ImageView iv_vip_crown;
    @BindView(R.id.ll_open_vip)
    LinearLayout ll_open_vip;

    /**
     * Built on the first share and reused afterwards, so the share URL read at that moment stays
     * in use for the rest of this fragment's life.
     */
    private ShareAction shareAction;
    private ShareBoardConfig shareBoardConfig;
    /**
     * hasLogin and userInfo change together: while hasLogin is true the code expects userInfo to
     * be non-null, because getUserInfo reads its open id.
     */
    private boolean hasLogin;

    private UserInfo userInfo;
    /**
     * While isSH is true the header hides the crown, the VIP mark and the level text, even for
     * members; beforeSetContentView replaces this default with the stored value.
     */
    private boolean isSH=true;

    private boolean isP=false;


    /**
     * Passes an empty arguments bundle; the fragment takes no parameters.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 绑定用户信息
     */
    private void bindUserInfo() {
        // Writes straight into the bound header views, so it can run only while the view exists;
        // repeated calls just redraw from the current hasLogin and userInfo.
        if (hasLogin) {
            titleBarView.setRightTextDrawable(R.drawable.ic_setting);
            ImageLoaderManager.loadImage(userInfo.getAvatar(), ivAvatar, R.drawable.iv_default_avatar);
            String nickName = userInfo.getNickname();
            // Names longer than seven characters are cut to six plus an ellipsis: an
            // eight-character name becomes its first six characters followed by "...", while a
            // seven-character name is shown whole.
            if (nickName != null && nickName.length() > 7) {
                nickName = nickName.substring(0, 6) + "...";
            }
            tvNickName.setText(nickName);
            userId.setVisibility(View.VISIBLE);
            userId.setText(MessageFormat.format("( ID:{0} )", userInfo.getId()));
            // Lifetime membership is checked first, so it takes precedence over any expiry time
            // the record also carries.
            if (userInfo.getIs_life_all() == 1) {
                tvLevel.setText(getString(R.string.current_level_life_all));
                iv_vip_crown.setVisibility(View.VISIBLE);
                iv_vip_mark.setVisibility(View.VISIBLE);
            } else {
                // vip_exp_time is in seconds, hence the comparison against milliseconds divided by
                // 1000 and the multiplication by 1000 before formatting; a member whose expiry has
                // passed falls through to the normal level.
                if (userInfo.getIs_vip() == 1 && userInfo.getVip_exp_time() > System.currentTimeMillis() / 1000) {
                    tvLevel.setText(MessageFormat.format("会员到期时间：{0}", TimeUtils.millis2String(userInfo.getVip_exp_time() * 1000, new SimpleDateFormat("yyyy-MM-dd"))));
                    iv_vip_crown.setVisibility(View.VISIBLE);
                    iv_vip_mark.setVisibility(View.VISIBLE);
                } else {
                    tvLevel.setText(getString(R.string.current_level_normal));
                    iv_vip_crown.setVisibility(View.INVISIBLE);
                    iv_vip_mark.setVisibility(View.INVISIBLE);
                }
            }

            // Runs after the level branch, so it overrides the crown and mark visibility chosen
            // above.
            if(isSH){
                iv_vip_crown.setVisibility(View.INVISIBLE);
                iv_vip_mark.setVisibility(View.INVISIBLE);
                tvLevel.setVisibility(View.GONE);
            } else {
                tvLevel.setVisibility(View.VISIBLE);
            }
        } else {
            // 注销
            userInfo = null;
            // In the logged-out state the header shows fixed placeholders and hides the ID line;
            // userInfo was cleared just above, so no old profile is kept.
            userId.setVisibility(View.GONE);
            titleBarView.setRightTextDrawable(R.drawable.btn_login_now);
            ivAvatar.setImageResource(R.drawable.iv_default_avatar);
            tvNickName.setText(getString(R.string.unlogin_nickname));
            tvLevel.setText(getString(R.string.un_login_level));
            iv_vip_crown.setVisibility(View.INVISIBLE);
            iv_vip_mark.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Only a logged-in user is refreshed; the reply is an encrypted string that is decrypted,
        // parsed as a login response, cached locally and then bound.
        if (hasLogin) {
            // The subscription ends when the fragment is destroyed, so no reply is handled after
            // that point.
            ApiRepository.getInstance()
                    .getUserInfo(userInfo.getOpen_id())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new FastObserver<String>() {

                        @Override
                        public void _onNext(String encryptData) {
                            //解密
                            String data = AesEncryptionUtil.decrypt(encryptData);
                            // The decrypted reply must be JSON holding a user_info object, which
                            // overwrites both the in-memory and the cached copy.
                            LoginResponse loginResponse = GsonUtils.fromJson(data, LoginResponse.class);
                            userInfo = loginResponse.getUser_info();
                            LocalSpUtil.saveUserInfo(userInfo);
                            bindUserInfo();
                        }
                    });
        }
    }

    private void showShareDialog() {
        if (shareBoardConfig == null) {
            shareBoardConfig = new ShareBoardConfig();
            shareBoardConfig.setShareboardBackgroundColor(Color.WHITE);
            shareBoardConfig.setTitleTextColor(Color.parseColor("#233333"));
            shareBoardConfig.setIndicatorVisibility(false);
        }
        if (shareAction == null) {
            // The card shows the app name, the share logo as thumbnail and a short description,
            // and is offered to the four listed share targets.
            UMWeb web = new UMWeb(LocalSpUtil.getShareUrl());
            web.setTitle(getString(R.string.app_name));//标题
            UMImage image = new UMImage(getActivity(), R.drawable.ic_share_logo);
            web.setThumb(image);  //缩略图
            web.setDescription("一键去水印神器");//描述
            shareAction =
                    new ShareAction(mContext).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
        }
        shareAction.open(shareBoardConfig);
    }


    private void toLogin() {
        FastUtil.startActivity(mContext, LoginActivity.class);
    }

    @Override
    public void beforeSetContentView() {
        // Runs before the layout is inflated, so the flags that initView and bindUserInfo read are
        // loaded first; cached userInfo is read only when the login flag is set.
        hasLogin = LocalSpUtil.getHasLogin();
        if (hasLogin) {
            userInfo = LocalSpUtil.getUserInfo();
        }
        isSH=LocalSpUtil.getIsSH();
        isP=LocalSpUtil.getIsP();
        vipImage=LocalSpUtil.getVipImage();
    }

    @Override
    public int getContentLayout() {
        return R.layout.frag_mine;
    }

    /**
     * Custom open-VIP image from local storage; when it is null or has an empty open URL, the
     * bundled icon is shown instead.
     */
    private VipImage vipImage;
    @Override
    public void initView(Bundle savedInstanceState) {
        if(vipImage!=null && !TextUtils.isEmpty(vipImage.getOpen())){
            /**VIP图标*/
            ImageLoaderManager.loadImage(vipImage.getOpen(), ivOpenVip);
        } else {
            ivOpenVip.setImageResource(R.drawable.ic_open_vip);
        }

        // Draws the header from the cached user; onResume later replaces this with fresh server
        // data.
        bindUserInfo();

        List<MineItemInfo> list = new ArrayList<>();
        boolean isAudit=isSH;
        if (isAudit) {
            ll_open_vip.setVisibility(View.GONE);
            space_buttom.setVisibility(View.GONE);
            space_top.setVisibility(View.GONE);
            space_top1.setVisibility(View.VISIBLE);
        }else{
            ll_open_vip.setVisibility(View.GONE);
            space_buttom.setVisibility(View.GONE);
            space_top.setVisibility(View.GONE);
            space_top1.setVisibility(View.VISIBLE);
        }
        // Only these two rows are added, and the click handler below tells rows apart by their
        // icon resource id, so each row's icon must be unique.
        list.add(new MineItemInfo(R.drawable.ic_mine_fxhy, "分享好友"));
        list.add(new MineItemInfo(R.drawable.ic_mine_ysxy, "隐私协议"));

        recyclerView.setNestedScrollingEnabled(false);
        MineAdapter mineAdapter = new MineAdapter(list);
        // Two columns with 44dp spacing and edges included, so the two rows sit side by side.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, SizeUtils.dp2px(44), true));
        recyclerView.setAdapter(mineAdapter);

        mineAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (list.get(position).getResId()) {
                case R.drawable.ic_mine_fxhy://分享好友
                    showShareDialog();
                    break;
                case R.drawable.ic_mine_lxkf://联系客服
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "水印狗");
                    bundle.putString("url", hasLogin ? LocalSpUtil.serviceAddr() : null);

                    if(hasLogin) {
                        FastUtil.startActivity(mContext, WebKitWebViewActivity.class, bundle);
                    } else {
                        FastUtil.startActivity(mContext, LoginActivity.class, bundle);
                    }
                    break;
                case R.drawable.ic_mine_ysxy://隐私协议
                    Bundle bdPrivacy = new Bundle();
                    bdPrivacy.putString("title", getResources().getString(R.string.st_privacy));
                    bdPrivacy.putString("url", "https://privacy.example/privacy.html");
                    FastUtil.startActivity(mContext, WebKitWebViewActivity.class, bdPrivacy);
                    break;
                case R.drawable.ic_mine_qqjlq://邀请好友进QQ群
                    // If starting the intent throws, for instance because no app handles the URI,
                    // the catch shows a short toast instead.
                    try {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + LocalSpUtil.getContactGroup(getActivity())));
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.showShort("未安装手Q或安装的版本不支持!");
                    }
                    break;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so returning from purchase or settings shows the latest
        // server state.
        getUserInfo();
    }

    @OnClick(R.id.ll_open_vip)
    public void onClickIvOpenVip() {
        // Records an analytics click before opening the purchase screen; without login the user is
        // sent to log in instead.
        if (hasLogin) {
            UMengUtil.onClickEvent(mContext, "openVip");
            FastUtil.startActivity(mContext, OpenVipActivity.class);
        } else {
            toLogin();
        }
    }

    @OnClick(R.id.tvLogoutAccount)
    public void onClickLogoutAccount() {
        FastUtil.startActivity(mContext, AccountLogoutActivity.class);
    }

    @Override
    public void setTitleBar(TitleBarView titleBar) {
        titleBar.setBackgroundColor(Color.parseColor("#32395B"));
        titleBar.setLeftVisible(false);
        // Shows settings when logged in and a login prompt otherwise; the click handler reads
        // hasLogin at tap time, so it follows later login or logout events.
        titleBarView.setRightTextDrawable(hasLogin ? R.drawable.ic_setting : R.drawable.btn_login_now);
        titleBar.setStatusBarLightMode(false).setLeftTextDrawable(R.drawable.ic_back_home).setTitleMainText("").setOnRightTextClickListener(v -> {
                    if (hasLogin) {//已登录
                        FastUtil.startActivity(mContext, SettingActivity.class);
                    } else {
                        toLogin();
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        // Handlers run on the main thread, which the view updates in bindUserInfo need; a null
        // event is ignored.
        if (event != null) {
            hasLogin = true;
            userInfo = event.getUserInfo();
            bindUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(PaySuccessEvent event) {
        // Payment only replaces userInfo; hasLogin keeps its current value.
        if (event != null) {
            userInfo = event.getUserInfo();
            bindUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userRemoval(UserRemovalEvent event) {
        // Account removal and logout both reset the page to the logged-out state in the same way.
        if (event != null) {
            hasLogin = false;
            userInfo = null;
            bindUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutEvent(LoginOutEvent event) {
        if (event != null) {
            hasLogin = false;
            userInfo = null;
            bindUserInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on the host activity when the fragment is destroyed.
        UMShareAPI.get(getActivity()).release();
    }
}
