package com.fenvetor.watermarkdog.retrofit.service;

import com.fenvetor.watermarkdog.base.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 使用参数签名校验
 */
public interface ApiService {
    /**
     * 账号申诉
     */
    @FormUrlEncoded
    @POST("hkj/apiapp/complain ")
    Observable<BaseEntity<String>> accountAppeal(@FieldMap Map<String, Object> params);

    /**
     * H5创建订单
     */
    @FormUrlEncoded
    @POST("hkj/apiapp/create_order")
    Observable<BaseEntity<String>> createH5Order(@FieldMap Map<String, Object> params);

    /**
     * 达咖排行榜文章列表
     */
    @GET("/hkj/apiapp/daka_article")
    Observable<BaseEntity<String>> getDakaArticle(@QueryMap Map<String, Object> params);

    /**
     * 达咖排行榜列表
     */
    @GET("/hkj/apiapp/daka_sorts")
    Observable<BaseEntity<String>> getDakaSorts(@QueryMap Map<String, Object> params);

    /**
     * 首页Banner
     */
    @GET("/hkj/apiapp/get_ad")
    Observable<BaseEntity<String>> getHomeBanner(@QueryMap Map<String, Object> params);

    /**
     * 首页模块
     */
    @GET("/hkj/apiapp/get_modules")
    Observable<BaseEntity<String>> getHomeModules(@QueryMap Map<String, Object> params);

    /**
     * 查询订单结果
     */
    @FormUrlEncoded
    @POST("hkj/apiapp/get_order_status")
    Observable<BaseEntity<String>> getOrderState(@FieldMap Map<String, Object> params);

    /**
     * 获取所有示教课程列表
     */
    @GET("/hkj/apiapp/get_teachs")
    Observable<BaseEntity<String>> getTeachs(@QueryMap Map<String, Object> params);

    /**
     * 获取各类别id
     */
    @GET("hkj/apiapp/get_types")
    Observable<BaseEntity<String>> getTypes(@QueryMap Map<String, Object> params);

    /**
     * 获取用户信息
     */
    @GET("/hkj/apiapp/get_user_info")
    Observable<BaseEntity<String>> getUserInfo(@QueryMap Map<String, Object> params);

    /**
     * 获取会员商品信息
     */
    @GET("hkj/apiapp/get_vip_goods")
    Observable<BaseEntity<String>> getVipGoods(@QueryMap Map<String, Object> params);

    /**
     * 获取token登录
     */
    @FormUrlEncoded
    @POST("hkj/apiapp/login")
    Observable<BaseEntity<String>> login(@FieldMap Map<String, Object> params);

    /**
     * 获取在线配置
     */
    @GET("hkj/apiapp/online_conf")
    Observable<BaseEntity<String>> onlineConfig(@QueryMap Map<String, Object> params);

    /**
     * 手机验证码绑定
     */
    @FormUrlEncoded
    @POST("hkj/apiapp/bind_phone")
    Observable<BaseEntity<String>> phoneBind(@FieldMap Map<String, Object> params);

    /**
     * 获取七牛上传Token
     */
    @GET("hkj/apiapp/get_access_token ")
    Observable<BaseEntity<String>> QNToken(@QueryMap Map<String, Object> params);

    /**
     * 发送短信验证码
     */
    @GET("/common/sms/send_msg_code")
    Observable<BaseEntity<String>> sendSms(@QueryMap Map<String, Object> params);

    /**
     * 上报截图信息
     */
    @FormUrlEncoded
    @POST("hkj/apiapp/subjx")
    Observable<BaseEntity<String>> subjx(@FieldMap Map<String, Object> params);

    /**
     * 注销账号
     */
    @GET("/hkj/apiapp/user_removal")
    Observable<BaseEntity<String>> userRemoval(@QueryMap Map<String, Object> params);

    /**
     * 微信qq登陆注册
     */
    @FormUrlEncoded
    @POST("hkj/apiapp/wxqq_login")
    Observable<BaseEntity<String>> wechatQqLogin(@FieldMap Map<String, Object> params);
}
