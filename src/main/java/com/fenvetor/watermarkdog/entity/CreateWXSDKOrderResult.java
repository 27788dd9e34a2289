/*
 * Data holder for an order-creation result whose signature is a nested WxPayInfo object, alongside
 * order and pay-way strings.
 */
package com.fenvetor.watermarkdog.entity;

public class CreateWXSDKOrderResult {

    /**
     * A nested object, not a string, and it stays null until set.
     */
    private WxPayInfo wxSign;
    private String order_str;
    private String pay_way;

    public WxPayInfo getWxSign() {
        return wxSign;
    }

    public String getOrder_str() {
        return order_str;
    }

    public String getPay_way() {
        return pay_way;
    }

    public void setWxSign(WxPayInfo wxSign) {
        this.wxSign = wxSign;
    }

    public void setOrder_str(String order_str) {
        this.order_str = order_str;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }
}
