package com.fenvetor.watermarkdog.entity;

/**
 * Plain data holder that exposes two string contact fields, qq and qun_key, through getters and
 * setters.
 */
public class AppServiceContact {
    private String qq;
    private String qun_key;

    public String getQq() {
        return qq;
    }

    public String getQun_key() {
        return qun_key;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setQun_key(String qun_key) {
        this.qun_key = qun_key;
    }
}
