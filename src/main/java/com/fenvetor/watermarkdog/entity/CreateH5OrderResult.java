/*
 * Data holder for an order-creation result with pay_param, pay_way and order_str as strings. It
 * has the same three fields as CreateALISDKOrderResult but no signature field.
 */
package com.fenvetor.watermarkdog.entity;

public class CreateH5OrderResult {

    private String pay_param;
    private String pay_way;
    private String order_str;

    public String getPay_param() {
        return pay_param;
    }

    public String getPay_way() {
        return pay_way;
    }

    public String getOrder_str() {
        return order_str;
    }

    public void setPay_param(String pay_param) {
        this.pay_param = pay_param;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }

    public void setOrder_str(String order_str) {
        this.order_str = order_str;
    }
}
