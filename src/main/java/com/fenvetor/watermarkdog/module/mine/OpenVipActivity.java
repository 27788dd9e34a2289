/*
 * Shows the signed-in user's membership status and a list of VIP packages, and takes the user
 * through paying for one. loadData fetches an encrypted package list, decrypts and parses it, and
 * binds it to the RecyclerView. Tapping a package's open button shows a bottom sheet for WeChat or
 * Alipay. The stored payway setting then decides between the native SDK routes (pay ways 5 and 4)
 * and web payment (2 and 1). createOrder records the orderId that checkPayResult later polls after
 * an Alipay result, a WeChat success event or a return to onActivityResult. The shared userInfo is
 * loaded from local storage, replaced by login events and updated after a confirmed payment.
 */
package com.fenvetor.watermarkdog.module.mine;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.allen.library.CircleImageView;
import com.aries.library.fast.FastManager;
import com.aries.library.fast.module.activity.FastTitleActivity;
import com.aries.library.fast.retrofit.FastLoadingObserver;
import com.aries.library.fast.retrofit.FastObserver;
import com.aries.library.fast.util.FastUtil;
import com.aries.library.fast.widget.FastLoadDialog;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.adapter.OpenVipGoodsAdapter;
import com.fenvetor.watermarkdog.entity.CreateALISDKOrderResult;
import com.fenvetor.watermarkdog.entity.CreateH5OrderResult;
import com.fenvetor.watermarkdog.entity.CreateWXSDKOrderResult;
import com.fenvetor.watermarkdog.entity.H5PayParam;
import com.fenvetor.watermarkdog.entity.PaySuccessInfo;
import com.fenvetor.watermarkdog.entity.UserInfo;
import com.fenvetor.watermarkdog.entity.VipGoodsInfo;
import com.fenvetor.watermarkdog.entity.VipImage;
import com.fenvetor.watermarkdog.entity.WxPayInfo;
import com.fenvetor.watermarkdog.event.LoginSuccessEvent;
import com.fenvetor.watermarkdog.event.PaySuccessEvent;
import com.fenvetor.watermarkdog.event.WxPaySuccessEvent;
import com.fenvetor.watermarkdog.retrofit.repository.ApiRepository;
import com.fenvetor.watermarkdog.util.AesEncryptionUtil;
import com.fenvetor.watermarkdog.util.ImageLoaderManager;
import com.fenvetor.watermarkdog.util.LocalSpUtil;
import com.fenvetor.watermarkdog.util.UMengUtil;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：开通会员
 */
public class OpenVipActivity extends FastTitleActivity {

    /**
     * Set as the what of the Alipay result Message, but aliHandler never reads it, so every
     * message it receives is treated as a payment result.
     */
    public static final int ALI_SDK_PAY_FLAG = 10101;
    /**
     * Request code for handing payment to an outside app or browser. onActivityResult runs the
     * order-state check on any return with this code.
     */
    public static final int REQ_PAY = 1001;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.iv_meal_sub)
    ImageView iv_meal_sub;
    @BindView(R.id.webRoot)
    LinearLayout webroot;
    /**
     * True only when the stored payway equals "2". It chooses the SDK pay-way codes (5 WeChat, 4
     * Alipay) over the web ones (2, 1).
     */
    private boolean payway_SDK = false;
    private BottomSheetDialog payTypeDialog;
    private View dialogView;
    private StatusLayoutManager statusLayoutManager;
    private UserInfo userInfo;
    /**
     * Created lazily on the first web payment and reused. It is closed by onPageFinished or
     * onDestroy.
     */
    private FastLoadDialog toPayDialog;
    /**
     * Order id from the most recent createOrder response, overwritten by each new order.
     * checkPayResult does nothing while it is empty.
     */
    private String orderId;
    /**
     * Package picked in the pay sheet, sent with the analytics event after a successful payment.
     */
    private VipGoodsInfo vipGoodsInfo;
    /**
     * Optional promo images read from local storage. When absent, or when its activity image is
     * empty, the promo area is hidden.
     */
    private VipImage vipImage;

    private IWXAPI api; //微信支付API

    @Override
    public void beforeSetContentView() {
        // Runs before the layout is inflated, so vipImage is ready by the time bindRecyclerView
        // reads it.
        vipImage = LocalSpUtil.getVipImage();
    }

    @Override
    public int getContentLayout() {
        return R.layout.act_open_vip;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Calling equals on the literal tolerates a missing setting: null gives false, which
        // selects web payment.
        payway_SDK = "2".equals(LocalSpUtil.getPayway());
        //微信支付
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // The status layout wraps scrollView. Both the empty and the error retry views call
        // loadData again.
        statusLayoutManager = new StatusLayoutManager.Builder(scrollView)
                .setDefaultLayoutsBackgroundColor(ColorUtils.getColor(R.color.bg_color))
                .setDefaultEmptyClickViewTextColor(Color.WHITE)//设置空布局点击控件字体颜色
                .setDefaultErrorClickViewTextColor(Color.WHITE)//设置错误布局点击控件颜色
                .setLoadingLayout(R.layout.layout_custom_status_layout_white_loading)
                .setOnStatusChildClickListener(new DefaultOnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        loadData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        loadData();
                    }
                })
                .build();
        // bindUserInfo closes the screen if no user is stored, so later code mostly assumes
        // userInfo is set.
        userInfo = LocalSpUtil.getUserInfo();
        bindUserInfo();
    }

    @Override
    public void loadData() {
        // The loading layout stays up until the request resolves to the success, empty or error
        // layout.
        statusLayoutManager.showLoadingLayout();
        ApiRepository.getInstance()
                .getVipGoods()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new FastObserver<String>() {
                    @Override
                    public void _onError(Throwable e) {
                        super._onError(e);
                        statusLayoutManager.showErrorLayout();
                    }

                    @Override
                    public void _onNext(String response) {
                        // The response body is AES-encrypted JSON. After decryption it is parsed
                        // as a list of VipGoodsInfo.
                        String vipGoodsInfoDecrypt = AesEncryptionUtil.decrypt(response);
                        List<VipGoodsInfo> vipGoodsInfoList = GsonUtils.fromJson(vipGoodsInfoDecrypt, GsonUtils.getListType(VipGoodsInfo.class));
                        // Both a null parse result and an empty list lead to the empty layout,
                        // whose click retries loadData.
                        if (vipGoodsInfoList != null && vipGoodsInfoList.size() > 0) {
                            statusLayoutManager.showSuccessLayout();
                            bindRecyclerView(vipGoodsInfoList);
                        } else {
                            statusLayoutManager.showEmptyLayout();
                        }
                    }
                });
    }

    private void bindRecyclerView(List<VipGoodsInfo> vipGoodsInfoList) {
        // INVISIBLE keeps the promo views' space in the layout, so the list does not shift whether
        // or not the images exist.
        if (this.vipImage == null || TextUtils.isEmpty(this.vipImage.getActivity())) {
            iv_meal_sub.setVisibility(View.INVISIBLE);
            webroot.setVisibility(View.INVISIBLE);
        } else {
            iv_meal_sub.setVisibility(View.VISIBLE);
            ImageLoaderManager.loadTarget(iv_meal_sub, this.vipImage.getActivity());
            // The rechange image replaces the header background. Without it, the bundled
            // bg_open_vip_top drawable is used.
            if (this.vipImage.getRechange() != null) {
                ImageLoaderManager.loadTarget(webroot, this.vipImage.getRechange());
            } else {
                ImageLoaderManager.loadTarget(webroot, ContextCompat.getDrawable(mContext, R.drawable.bg_open_vip_top));
            }
        }
        OpenVipGoodsAdapter mAdapter = new OpenVipGoodsAdapter(vipGoodsInfoList);
        mAdapter.addChildClickViewIds(R.id.btnOpen);
        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
                    // Accounts whose nickname contains 游客 are refused with a toast before any
                    // analytics or order request.
                    if (userInfo.getNickname().contains("游客")) {
                        ToastUtils.showLong("请使用微信或QQ登录账号开通。");
                        return;
                    }
                    // 友盟统计点击事件
                    UMengUtil.onClickEvent(mContext, "vipItem-" + vipGoodsInfoList.get(position).getName());
                    // The sheet and its inflated view are built once and reused for every later
                    // tap.
                    if (payTypeDialog == null || dialogView == null) {
                        dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay, null);
                        payTypeDialog = new BottomSheetDialog(mContext);
                        payTypeDialog.setContentView(dialogView);
                    }
                    // Listeners are reattached on each tap so they capture the tapped position.
                    // For example, with payway "2", tapping Alipay on item 0 stores item 0 and
                    // calls createOrder with its id and 4.
                    dialogView.findViewById(R.id.tv_wechat).setOnClickListener(v -> {
                        vipGoodsInfo = vipGoodsInfoList.get(position);createOrder(vipGoodsInfoList.get(position).getId(), payway_SDK ? 5 : 2);});
                    dialogView.findViewById(R.id.tv_alipay).setOnClickListener(v -> {
                        vipGoodsInfo = vipGoodsInfoList.get(position);createOrder(vipGoodsInfoList.get(position).getId(), payway_SDK ? 4 : 1);});
                    payTypeDialog.show();
                }
        );
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
    }

    private void bindUserInfo() {
        if (userInfo != null) {
            ImageLoaderManager.loadImage(userInfo.getAvatar(), ivAvatar, R.drawable.iv_default_avatar);
            tvNickname.setText(userInfo.getNickname());
            // The lifetime flag wins over any expiry time. Only without it is the VIP expiry
            // compared.
            if (userInfo.getIs_life_all() == 1){
                tvLevel.setText(getString(R.string.current_level_life_all));
            } else if (userInfo.getIs_vip() == 1 && userInfo.getVip_exp_time() > System.currentTimeMillis() / 1000) {
                tvLevel.setText(MessageFormat.format("会员到期时间：{0}", TimeUtils.millis2String(userInfo.getVip_exp_time() * 1000L)));
            } else {
                tvLevel.setText(getString(R.string.current_level_normal));
            }
        } else {
            // No stored user means there is nothing to show or pay for, so the screen is closed.
            onBackPressed();
        }
    }

    private void checkPayResult() {
        if (!TextUtils.isEmpty(orderId)) {
            ApiRepository.getInstance()
                    .getOrderState(orderId)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new FastLoadingObserver<String>("正在检查支付结果...") {
                        @Override
                        public void _onError(Throwable e) {
                            super._onError(e);
                            // A failed status query does not mean the payment failed, so the
                            // dialog suggests relaunching the app, which reloads the account
                            // state.
                            MessageDialog.show("提示", "如果您已经支付请重启APP或联系客服", "立即重启")
                                    .setOkButtonClickListener((dialog, v) -> {
                                        AppUtils.relaunchApp();
                                        return false;
                                    });
                        }

                        @Override
                        public void _onNext(String s) {
                            // The order state arrives AES-encrypted, like every other response
                            // here.
                            String orderWayDecrypt = AesEncryptionUtil.decrypt(s);
                            LogUtils.e(orderWayDecrypt);
                            PaySuccessInfo paySuccessInfo = GsonUtils.fromJson(orderWayDecrypt, PaySuccessInfo.class);
                            // Only the three membership fields are copied onto the cached user. It
                            // is then saved, the header is redrawn and PaySuccessEvent is posted
                            // so subscribers can refresh.
                            userInfo.setIs_vip(paySuccessInfo.getIs_vip());
                            userInfo.setVip_exp_time(paySuccessInfo.getVip_exp_time());
                            userInfo.setIs_life_all(paySuccessInfo.getIs_life_all());
                            LocalSpUtil.saveUserInfo(userInfo);
                            bindUserInfo();
                            EventBus.getDefault().post(new PaySuccessEvent(userInfo));
                            MessageDialog.show("提示", "支付成功", "恭喜你成功开通会员");
                            UMengUtil.onPaySuccessEvent(mContext, userInfo.getId(), orderId, vipGoodsInfo);
                        }
                    });
        }
    }

    private void createOrder(int vipId, int payWay) {
        // Without a user, the login screen opens instead. loginSuccess replaces userInfo once
        // login completes, so the next tap can order.
        if (userInfo == null) {
            FastUtil.startActivity(mContext, LoginActivity.class);
        } else {
            ApiRepository.getInstance()
                    .createH5Order(userInfo.getOpen_id(), vipId, payWay)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new FastLoadingObserver<String>("正在发起支付...") {
                        @Override
                        public void _onNext(String s) {
                            String orderWayDecrypt = AesEncryptionUtil.decrypt(s);
                            System.out.println(orderWayDecrypt);
                            // For Alipay SDK, the order is usable only with a non-empty aliSign.
                            // order_str becomes the id polled later.
                            if (payWay == 4) {
                                CreateALISDKOrderResult aliResult = GsonUtils.fromJson(orderWayDecrypt, CreateALISDKOrderResult.class);
                                if (!TextUtils.isEmpty(aliResult.getAliSign())) {
                                    // The sheet is closed only once an order is usable. On failure
                                    // it stays open so the user can try again.
                                    if (payTypeDialog != null) {
                                        payTypeDialog.dismiss();
                                    }
                                    orderId = aliResult.getOrder_str();
                                    payAliSDK(aliResult, payWay);
                                } else {
                                    ToastUtils.showShort("支付订单获取失败请重试");
                                }
                            } else if (payWay == 5) {
                                CreateWXSDKOrderResult wxResult = GsonUtils.fromJson(orderWayDecrypt, CreateWXSDKOrderResult.class);
                                if (wxResult.getWxSign() != null) {
                                    if (payTypeDialog != null) {
                                        payTypeDialog.dismiss();
                                    }
                                    orderId = wxResult.getOrder_str();
                                    payWXSDK(wxResult,payWay);
                                } else {
                                    ToastUtils.showShort("支付订单获取失败请重试");
                                }
                            } else {
                                // Pay ways 1 and 2 return pay_param as a nested JSON string. It is
                                // parsed again into H5PayParam, which supplies the order id and
                                // the page to open.
                                CreateH5OrderResult h5Result = GsonUtils.fromJson(orderWayDecrypt, CreateH5OrderResult.class);
                                if (!TextUtils.isEmpty(h5Result.getPay_param())) {
                                    if (payTypeDialog != null) {
                                        payTypeDialog.dismiss();
                                    }
                                    H5PayParam h5PayParam = GsonUtils.fromJson(h5Result.getPay_param(), H5PayParam.class);
                                    orderId = h5PayParam.getOrderId();
                                    toPay(h5PayParam.getUrl(), payWay);
                                } else {
                                    ToastUtils.showShort("支付订单获取失败请重试");
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            ToastUtils.showShort(t.getMessage());
                        }
                    });
        }
    }


    /**
     * Built on the main thread with no Looper given, so handleMessage runs there. This lets the
     * result from the background pay thread update the UI.
     */
    private Handler aliHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            Map<String, String> resultMap = (Map<String, String>) msg.obj;
            String resultStatus = resultMap.get("resultStatus");
            // Both 8000 and 9000 lead to the server-side order check. The other listed codes only
            // toast, and unlisted codes produce no feedback.
            switch (resultStatus) {
                case "8000":
                case "9000":
                    checkPayResult();
                    break;
                case "4000":
                    ToastUtils.showShort("交易失败");
                    break;
                case "6001":
                    ToastUtils.showShort("取消支付");
                    break;
                case "6002":
                    ToastUtils.showShort("网络错误");
                    break;
            }
        }
    };

    private void payAliSDK(CreateALISDKOrderResult aliResult, int payWay) {
        // payV2 blocks until the Alipay flow returns its result map. Sending the map through
        // aliHandler moves it back to the main thread.
        final Runnable payRunnable = () -> {

            PayTask alipay = new PayTask(this);
            Map<String, String> result = alipay.payV2(aliResult.getAliSign(), true);

            Message msg = new Message();
            msg.what = ALI_SDK_PAY_FLAG;
            msg.obj = result;
            aliHandler.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void payWXSDK(CreateWXSDKOrderResult wxResult, int payWay){
        //微信调用
        WxPayInfo wxPayInfo = wxResult.getWxSign();
        // Each field comes from the server-signed wxSign object. sendReq only hands the request
        // over, and the outcome is handled when a WxPaySuccessEvent reaches wxPaySuccess.
        PayReq request = new PayReq();
        request.appId = wxPayInfo.getAppid();
        request.partnerId = wxPayInfo.getPartnerid();
        request.prepayId= wxPayInfo.getPrepayid();
        request.nonceStr= wxPayInfo.getNoncestr();
        request.timeStamp= wxPayInfo.getTimestamp();
        request.packageValue = wxPayInfo.getPackageValue();
        request.sign= wxPayInfo.getSign();
        request.extData= "app data"; // optional
        api.sendReq(request);
    }

    private void toPay(String url, int payType) {
        // On Oppo devices the pay URL goes to an outside app through an intent, returning through
        // onActivityResult. Elsewhere it loads in the embedded WebView.
        if (RomUtils.isOppo()) {
            Uri uri = Uri.parse(url);
            startActivityForResult(new Intent(Intent.ACTION_VIEW, uri), REQ_PAY);
        } else {
            if (toPayDialog == null) {
                toPayDialog = FastManager.getInstance().getLoadingDialog().createLoadingDialog(mContext);
            }
            // Checked again because createLoadingDialog may give no dialog, in which case the page
            // loads without a progress message.
            if (toPayDialog != null) {
                // Pay type 2 shows 微信, and any other value shows 支付宝.
                toPayDialog.setMessage("正在为你打开".concat((payType == 2 ? "微信" : "支付宝")));
                toPayDialog.show();
            }
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            // Blocking focus, clearing the cache and clearing history give each payment a fresh
            // page with no state from a previous order.
            mWebView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (toPayDialog != null) {
                        toPayDialog.dismiss();
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Non-http schemes, such as a payment app's link, are handed to an outside app
                    // with REQ_PAY, so returning triggers the result check. Returning true stops
                    // the WebView loading them, and http(s) pages load normally. When no app can
                    // take the intent, the exception becomes an install-or-update toast.
                    if (!request.getUrl().toString().startsWith("http")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString()));
                            startActivityForResult(intent, REQ_PAY);
                        } catch (Exception e) {
                            ToastUtils.showShort("请安装或更新到最新版".concat((payType == 2 ? "微信" : "支付宝")));
                            e.printStackTrace();
                        }
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Same handling as the request-based overload, for the older String-based
                    // callback.
                    if (!url.startsWith("http")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivityForResult(intent, REQ_PAY);
                        } catch (Exception e) {
                            ToastUtils.showShort("请安装或更新到最新版".concat((payType == 2 ? "微信" : "支付宝")));
                            e.printStackTrace();
                        }
                        return true;
                    }
                    return false;
                }
            });
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored, because the order state on the server, not the returning app,
        // decides success.
        if (requestCode == REQ_PAY) {
            checkPayResult();
        }
    }

    @Override
    protected void onDestroy() {
        // The sheet is cancelled and dropped so its window does not outlive the activity.
        if (payTypeDialog != null) {
            payTypeDialog.cancel();
            payTypeDialog = null;
        }
        if (toPayDialog != null) {
            toPayDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void setTitleBar(TitleBarView titleBarView) {
        // Dark title bar. Light status-bar mode is off so the status icons stay light against it.
        titleBarView.setBackgroundColor(Color.parseColor("#2F2F2E"));
        titleBarView.setStatusBarLightMode(false)
                .setLeftTextDrawable(R.drawable.ic_back_white)
                .setTitleMainText("");
    }

    /**
     * Replaces the cached user after login. The header is not rebound here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        if (event != null) {
            this.userInfo = event.getUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySuccess(WxPaySuccessEvent event) {
        if (event != null) {
            // errCode 0 starts the server-side order check. Any other code only shows a retry
            // toast.
            if (event.getResp().errCode == 0) { //支付成功
                checkPayResult();
            }
            else {
                ToastUtils.showShort("支付失败，请重试");
            }
        }
    }
}
