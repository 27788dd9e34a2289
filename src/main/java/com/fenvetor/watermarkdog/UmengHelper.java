package com.fenvetor.watermarkdog;

import android.content.Context;

import com.blankj.utilcode.util.MetaDataUtils;
import com.umeng.commonsdk.UMConfigure;

/**
 * Starts UMeng statistics on the app's channel; called only after the privacy policy is agreed.
 */
public class UmengHelper {

    public static void init(Context context) {
        // The channel is read from the app's "channel" meta-data, so each channel build reports
        // under its own name.
        UMConfigure.init(context, "YOUR_UMENG_APPKEY", MetaDataUtils.getMetaDataInApp("channel"),
                UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
