/*
 * Sends analytics events through MobclickAgent: plain click events labelled with the app's channel
 * meta-data value, and a payment-completion event carrying user, order, item and amount.
 */
package com.fenvetor.watermarkdog.util;

import android.content.Context;

import com.blankj.utilcode.util.MetaDataUtils;
import com.fenvetor.watermarkdog.entity.VipGoodsInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UMengUtil {
    public static void onClickEvent(Context context, String event) {
        // The channel label is read from the application's meta-data on every call.
        MobclickAgent.onEvent(context, event, MetaDataUtils.getMetaDataInApp("channel"));
    }

    public static void onPaySuccessEvent(Context context, String userId, String finishOrderId, VipGoodsInfo info) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", userId);
        map.put("orderid", finishOrderId);
        // info must be non-null; its name and money strings fill the item and amount attributes.
        map.put("item", info.getName());
        map.put("amount", info.getMoney());
        MobclickAgent.onEvent(context, "__finish_payment", map);
    }

    /**
     * Event ID string constants; as compile-time constants they are used as
     * UMengUtil.EventID.teach without needing an instance of this inner class.
     */
    public class EventID {
        public static final String teach = "teach";
        public static final String banner = "banner";
        public static final String qsy = "qsy";
        public static final String daka = "daka";
        public static final String openVip = "openVip";
        public static final String spqsy = "spqsy";
        public static final String spbs = "spbs";
        public static final String sptq = "sptq";
        public static final String spcj = "spcj";
        public static final String spjx = "spjx";
        public static final String spdf = "spdf";
        public static final String spxz = "spxz";
        public static final String spzgif = "spzgif";
        public static final String cjwt = "cjwt";
        public static final String vipItem = "vipItem-";

    }
}
