package com.fenvetor.watermarkdog.entity;

/**
 * The pay_param JSON of an H5 order: the order id to check later and the url of the pay page.
 */
public class H5PayParam {

    private String orderId;
    private String url;

    /**
     * Kept to ask the server for the order's result after the pay page.
     */
    public String getOrderId() {
        return orderId;
    }

    public String getUrl() {
        return url;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
