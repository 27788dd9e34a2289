// Sign-in stand-in for UMeng share's UMShareAPI: there is no QQ or WeChat here, so getPlatformInfo
// answers with an error, unless a test has given the platform's user data with setPlatformInfo.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> USERS = new EnumMap<>(SHARE_MEDIA.class);
    private static final int ACTION_GET_PROFILE = 2;
    private UMShareConfig config = new UMShareConfig();
    /** UMConfigure.init looks for this field to tell a share SDK that fits its common SDK (9.3+) from an old one. */
    private static boolean isZyb;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** For tests: the user data the platform answers with (uid, name, gender, iconurl); null takes it away. */
    public static void setPlatformInfo(SHARE_MEDIA platform, Map<String, String> data) {
        if (data == null) USERS.remove(platform);
        else USERS.put(platform, data);
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(Context context, SHARE_MEDIA platform, UMAuthListener listener) {
        // Calls the listener before returning; UMeng answers later, once the platform's app has
        // replied.
        listener.onStart(platform);
        Map<String, String> data = USERS.get(platform);
        if (data != null) listener.onComplete(platform, ACTION_GET_PROFILE, data);
        else listener.onError(platform, ACTION_GET_PROFILE, new Exception("无法登录" + platform + "：本机没有该平台"));
    }

    /** No platform app hands results back here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
