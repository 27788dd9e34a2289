/*
 * Keeps app settings in one SharedPreferences file named watermarkdog, looked up through sp() on
 * every call. Flags and strings are stored as they are, while lists and objects go through putJson
 * and getJson, which turn them to and from JSON with Gson. A JSON key that was never saved reads
 * as the text "null", which Gson parses to null, so callers get null rather than an exception.
 * Login state is derived from the stored user: present means logged in, and logout removes it.
 */
package com.fenvetor.watermarkdog.util;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.fenvetor.watermarkdog.entity.HomeBannerInfo;
import com.fenvetor.watermarkdog.entity.HomeModuleInfo;
import com.fenvetor.watermarkdog.entity.UserInfo;
import com.fenvetor.watermarkdog.entity.VipImage;
import com.fenvetor.watermarkdog.entity.WaterQuestionInfo;

import java.lang.reflect.Type;
import java.util.List;
import java.util.UUID;

/**
 * Local settings in SharedPreferences: online config flags, cached server data (objects as JSON)
 * and the logged-in user. Until the online config is saved, review mode reads off and paid mode
 * on, so the VIP gates stay in force.
 */
public class LocalSpUtil {

    /**
     * Looks up the named SPUtils instance on each call instead of holding it in a field; every key
     * below lives in this one file.
     */
    private static SPUtils sp() {
        return SPUtils.getInstance("watermarkdog");
    }

    /**
     * The JSON text replaces any earlier value under key; getJson must be given the matching type
     * to read it back.
     */
    private static void putJson(String key, Object value) {
        sp().put(key, GsonUtils.toJson(value));
    }

    /**
     * A missing key falls back to "null", which Gson turns into null; for example, getHomeBanner()
     * before saveBannerList() returns null, not an empty list.
     */
    private static <T> T getJson(String key, Type type) {
        return GsonUtils.fromJson(sp().getString(key, "null"), type);
    }

    public static void saveIsSh(boolean isSh) {
        sp().put("isSH", isSh);
    }

    /**
     * Key "isSH" is shared with saveIsSh despite the different spelling of the method names;
     * default false until the first save.
     */
    public static boolean getIsSH() {
        return sp().getBoolean("isSH", false);
    }

    public static void saveIsP(boolean isP) {
        sp().put("isP", isP);
    }

    /**
     * Default true until saveIsP stores a value.
     */
    public static boolean getIsP() {
        return sp().getBoolean("isP", true);
    }

    public static void saveIsUpdate(boolean isUpdate) {
        sp().put("isUpdate", isUpdate);
    }

    public static void saveADShow(String value) {
        sp().put("adShow", value);
    }

    /**
     * Only the exact string "1" counts as shown; a missing key or any other text gives false.
     */
    public static boolean isADShow() {
        return "1".equals(sp().getString("adShow"));
    }

    public static void savePersonalityADShow(boolean show) {
        sp().put("personalityADShow", show);
    }

    /**
     * Default true, so the flag reads on until false is saved.
     */
    public static boolean loadPersonalityADShow() {
        return sp().getBoolean("personalityADShow", true);
    }

    public static void saveBannerList(List<HomeBannerInfo.ChildrenBean> list) {
        putJson("banners", list);
    }

    /**
     * Parses the JSON written by saveBannerList as a list of ChildrenBean.
     */
    public static List<HomeBannerInfo.ChildrenBean> getHomeBanner() {
        return getJson("banners", GsonUtils.getListType(HomeBannerInfo.ChildrenBean.class));
    }

    public static void saveHomeModules(List<HomeModuleInfo> list) {
        putJson("modules", list);
    }

    /**
     * Modules and tools share one element type but use separate keys, so saving one list never
     * overwrites the other.
     */
    public static List<HomeModuleInfo> getHomeModules() {
        return getJson("modules", GsonUtils.getListType(HomeModuleInfo.class));
    }

    public static void saveHomeTools(List<HomeModuleInfo> list) {
        putJson("tools", list);
    }

    public static List<HomeModuleInfo> getHomeTools() {
        return getJson("tools", GsonUtils.getListType(HomeModuleInfo.class));
    }

    public static void saveShareUrl(String url) {
        sp().put("shareUrl", url);
    }

    public static String getShareUrl() {
        return sp().getString("shareUrl");
    }

    public static void savePayway(String payway) {
        sp().put("payway", payway);
    }

    public static String getPayway() {
        return sp().getString("payway");
    }

    public static void saveContactQQ(String qq) {
        sp().put("contactQQ", qq);
    }

    public static String getContactQQ(Context context) {
        return sp().getString("contactQQ");
    }

    public static void saveContactGroup(String groupKey) {
        sp().put("contactGroup", groupKey);
    }

    public static String getContactGroup(Context context) {
        return sp().getString("contactGroup");
    }

    /** Saves the water_question config value, a JSON list of questions. */
    public static void saveWaterQuestion(String json) {
        sp().put("waterQuestion", json);
    }

    /**
     * The stored text is the raw config JSON, parsed again on each call; null when nothing was
     * saved.
     */
    public static List<WaterQuestionInfo> getWaterQuestion(Context context) {
        return GsonUtils.fromJson(sp().getString("waterQuestion", "null"), GsonUtils.getListType(WaterQuestionInfo.class));
    }

    /** Saves the waterdog_img_vip config value, a JSON object of image urls. */
    public static void saveVipImage(String json) {
        sp().put("vipImage", json);
    }

    /**
     * Parsed as a single VipImage object, not a list; null when nothing was saved.
     */
    public static VipImage getVipImage() {
        return GsonUtils.fromJson(sp().getString("vipImage", "null"), VipImage.class);
    }

    public static void saveServiceAddr(String url) {
        sp().put("serviceAddr", url);
    }

    public static String serviceAddr() {
        return sp().getString("serviceAddr");
    }

    public static void savePrivacy(boolean agreed) {
        sp().put("privacy", agreed);
    }

    public static boolean getPrivacy() {
        return sp().getBoolean("privacy", false);
    }

    /** Saving a user is logging in; logout() forgets it. */
    public static void saveUserInfo(UserInfo userInfo) {
        putJson("userInfo", userInfo);
    }

    public static UserInfo getUserInfo() {
        return getJson("userInfo", UserInfo.class);
    }

    /**
     * True only while a stored user can be read back; after logout() the key is gone and getJson
     * yields null.
     */
    public static boolean getHasLogin() {
        return getUserInfo() != null;
    }

    /**
     * Null when nobody is logged in, otherwise the open_id of the saved user.
     */
    public static String getOpenID() {
        UserInfo userInfo = getUserInfo();
        return userInfo == null ? null : userInfo.getOpen_id();
    }

    /**
     * Removes only the user; uuid and the other settings stay.
     */
    public static void logout() {
        sp().remove("userInfo");
    }

    /** A random id made once per install; tourist login is keyed by it. */
    public static String getUuid(Context context) {
        // A null default marks the first call; the new id is then saved, so every later call
        // returns the same value until app data is cleared.
        String uuid = sp().getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp().put("uuid", uuid);
        }
        return uuid;
    }
}
