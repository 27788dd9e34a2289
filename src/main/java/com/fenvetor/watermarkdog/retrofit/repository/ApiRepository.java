/*
 * Builds and sends the app's API requests. A lazily created singleton holds an ApiService obtained
 * from FastRetrofit. Each public method takes a fresh map of signed common fields from
 * createParams, adds its own fields, calls the matching ApiService endpoint and hands the result
 * to BaseRepository.transform. Callers therefore get an Observable of the envelope's data string,
 * or an error for a failed or rejected response. sendSms is the one method that skips the common
 * fields and sends only the phone number.
 */
package com.fenvetor.watermarkdog.retrofit.repository;

import com.aries.library.fast.retrofit.FastRetrofit;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.MetaDataUtils;
import com.fenvetor.watermarkdog.retrofit.service.ApiService;
import com.fenvetor.watermarkdog.util.MD5;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 使用ApiService请求
 */
public class ApiRepository extends BaseRepository {
    /**
     * Volatile so that a thread which sees a non-null reference also sees a fully constructed
     * repository under the double-checked locking in getInstance.
     */
    private static volatile ApiRepository instance;
    private ApiService mApiService;

    public static ApiRepository getInstance() {
        // The first check avoids locking once the instance exists. The second check inside the
        // lock stops two threads that both saw null from each creating a repository.
        if (instance == null) {
            synchronized (ApiRepository.class) {
                if (instance == null) {
                    instance = new ApiRepository();
                }
            }
        }
        return instance;
    }

    private ApiRepository() {
        mApiService = getApiService();
    }

    /**
     * Returns a new map on each call, so fields added by one request never reach another. Six
     * common fields are filled here, and callers add theirs afterwards.
     */
    private Map<String, Object> createParams() {
        Map<String, Object> params = new HashMap<>(6);
        // Read once and reused for both key and timestamp, so the two always describe the same
        // second. For example, 12345678 ms gives 12345.
        long currentTimeSeconds = System.currentTimeMillis() / 1000;
        params.put("version", AppUtils.getAppVersionName());
        // The signature is the MD5 of the fixed salt string followed by the decimal seconds, for
        // example the salt followed by "12345".
        params.put("key", MD5.toMD5("YOUR_SIGN_SALT" + currentTimeSeconds));
        params.put("timestamp", currentTimeSeconds);
        params.put("package", AppUtils.getAppPackageName());
        // The channel is read from the app manifest meta-data entry named "channel".
        params.put("cnl", MetaDataUtils.getMetaDataInApp("channel"));
        params.put("platform", 2);
        return params;
    }

    /**
     * Each call asks FastRetrofit for the service again and stores it in mApiService. Every
     * request method goes through here rather than reading the field.
     */
    private ApiService getApiService() {
        mApiService = FastRetrofit.getInstance().createService(ApiService.class);
        return mApiService;
    }

    /**
     * 账号申诉
     */
    public Observable<String> accountAppeal(String openId, int type, String oriId, String nowId, String imgUrl, String mobile) {
        // Besides the common fields, imgUrl is sent as "pay_pic" and mobile as "contact".
        Map<String, Object> params = createParams();
        params.put("open_id", openId);
        params.put("type", type);
        params.put("ori_id", oriId);
        params.put("now_id", nowId);
        params.put("pay_pic", imgUrl);
        params.put("contact", mobile);
        return transform(getApiService().accountAppeal(params));
    }

    /**
     * H5下单
     */
    public Observable<String> createH5Order(String openId, int id, int payAction) {
        // id is sent as "vip_id" and payAction as "pt".
        Map<String, Object> params = createParams();
        params.put("open_id", openId);
        params.put("vip_id", id);
        params.put("pt", payAction);
        return transform(getApiService().createH5Order(params));
    }

    /**
     * 达咖排行榜文章列表
     */
    public Observable<String> getDakaArticle(int code) {
        Map<String, Object> params = createParams();
        params.put("id", code);
        return transform(getApiService().getDakaArticle(params));
    }

    /**
     * 达咖排行榜列表
     */
    public Observable<String> getDakaSorts(int page) {
        Map<String, Object> params = createParams();
        params.put("page", page);
        return transform(getApiService().getDakaSorts(params));
    }

    /**
     * 首页Banner
     */
    public Observable<String> getHomeBanner() {
        Map<String, Object> params = createParams();
        // A fixed position id string is sent with the common fields. Nothing here comes from the
        // caller.
        params.put("local_pos_ids", "002");
        return transform(getApiService().getHomeBanner(params));
    }

    /**
     * 首页模块
     */
    public Observable<String> getHomeModules(String cnl) {
        Map<String, Object> params = createParams();
        // The cnl argument is sent under the "type" key, not "cnl", so it does not replace the
        // channel field set by createParams.
        params.put("type", cnl);
        return transform(getApiService().getHomeModules(params));
    }

    /**
     * 查询订单结果
     */
    public Observable<String> getOrderState(String orderStr) {
        Map<String, Object> params = createParams();
        params.put("order_str", orderStr);
        return transform(getApiService().getOrderState(params));
    }

    /**
     * 获取所有示教课程列表
     */
    public Observable<String> getTeachs() {
        // Only the common fields are sent; this endpoint takes no extra parameters.
        Map<String, Object> params = createParams();
        return transform(getApiService().getTeachs(params));
    }

    /**
     * 获取各类别id
     */
    public Observable<String> getTypes() {
        Map<String, Object> params = createParams();
        return transform(getApiService().getTypes(params));
    }

    /**
     * 获取用户信息
     */
    public Observable<String> getUserInfo(String openId) {
        Map<String, Object> params = createParams();
        params.put("open_id", openId);
        return transform(getApiService().getUserInfo(params));
    }

    /**
     * 获取会员商品信息
     */
    public Observable<String> getVipGoods() {
        Map<String, Object> params = createParams();
        return transform(getApiService().getVipGoods(params));
    }

    /**
     * 获取token登录
     */
    public Observable<String> login(String openId) {
        Map<String, Object> params = createParams();
        // The openId argument is sent under the key "uuid", not "open_id".
        params.put("uuid", openId);
        return transform(getApiService().login(params));
    }

    /**
     * 获取在线配置
     */
    public Observable<String> onlineConfig(String key) {
        Map<String, Object> params = createParams();
        params.put("keys", key);
        return transform(getApiService().onlineConfig(params));
    }

    /**
     * 登陆后绑定手机号
     */
    public Observable<String> phoneBind(String openId, String mobile, String authCode) {
        Map<String, Object> params = createParams();
        params.put("open_id", openId);
        params.put("mobile", mobile);
        params.put("code", authCode);
        return transform(getApiService().phoneBind(params));
    }

    /**
     * 获取七牛token
     */
    public Observable<String> qnToken() {
        Map<String, Object> params = createParams();
        return transform(getApiService().QNToken(params));
    }

    /**
     * 发送短信验证码
     */
    public Observable<String> sendSms(String curPhone) {
        // No createParams here: the request carries only the mobile field, with no version,
        // signature or timestamp.
        Map<String, Object> params = new HashMap<>(1);
        params.put("mobile", curPhone);
        return transform(getApiService().sendSms(params));
    }

    /**
     * 上传截屏消息
     */
    public Observable<String> subjx(String openId, int type, String key) {
        Map<String, Object> params = createParams();
        params.put("open_id", openId);
        // type is sent as "type_id" and key as "url".
        params.put("type_id", type);
        params.put("url", key);
        return transform(getApiService().subjx(params));
    }

    /**
     * 注销账号
     */
    public Observable<String> userRemoval(String openId) {
        Map<String, Object> params = createParams();
        params.put("open_id", openId);
        return transform(getApiService().userRemoval(params));
    }

    /**
     * 微信qq登陆注册
     */
    public Observable<String> wechatOrQqLogin(String openId, String nickName, int sex, String headImg, int appLoginType) {
        // sex and appLoginType are sent as given; nothing here checks their range.
        Map<String, Object> params = createParams();
        params.put("open_id", openId);
        params.put("sex", sex);
        params.put("nickname", nickName);
        params.put("avatar", headImg);
        params.put("app_login_type", appLoginType);
        return transform(getApiService().wechatQqLogin(params));
    }
}
