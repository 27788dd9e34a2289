/*
 * Passes the intent it is created or re-delivered with to an IWXAPI, which calls back onReq or
 * onResp. Requests are ignored. Each response is posted unchanged, wrapped in a WxPaySuccessEvent
 * on the default EventBus, and the activity then finishes.
 */
package com.fenvetor.watermarkdog.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenvetor.watermarkdog.event.WxPaySuccessEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat pay result entry: hands the result to OpenVipActivity as a WxPaySuccessEvent and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored as the current intent so a later getIntent sees the newest delivery, not the one
        // that created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        EventBus.getDefault().post(new WxPaySuccessEvent(resp));
        finish();
    }
}
