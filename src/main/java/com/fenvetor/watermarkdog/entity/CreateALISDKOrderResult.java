/*
 * Data holder for the result of creating an order: a signature plus order, parameter and pay-way
 * strings, all with plain getters and setters.
 */
package com.fenvetor.watermarkdog.entity;

public class CreateALISDKOrderResult {

    /**
     * The signature is a single String here, unlike CreateWXSDKOrderResult, whose wxSign field is
     * a structured WxPayInfo object.
     */
    private String aliSign;
    private String order_str;
    private String pay_param;
    private String pay_way;

    public String getAliSign() {
        return aliSign;
    }

    public String getOrder_str() {
        return order_str;
    }

    public String getPay_param() {
        return pay_param;
    }

    public String getPay_way() {
        return pay_way;
    }

    public void setAliSign(String aliSign) {
        this.aliSign = aliSign;
    }

    public void setOrder_str(String order_str) {
        this.order_str = order_str;
    }

    public void setPay_param(String pay_param) {
        this.pay_param = pay_param;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }
}
