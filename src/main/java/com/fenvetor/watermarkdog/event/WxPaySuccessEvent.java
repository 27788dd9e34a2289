package com.fenvetor.watermarkdog.event;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Posted by the WeChat pay callback with the raw response; an errCode of 0 means WeChat reported
 * success, which still has to be checked with the server.
 */
public class WxPaySuccessEvent {

    private final BaseResp resp;

    public WxPaySuccessEvent(BaseResp resp) {
        this.resp = resp;
    }

    /**
     * errCode 0 is only WeChat's report; the payment still has to be confirmed with the server.
     */
    public BaseResp getResp() {
        return resp;
    }
}
