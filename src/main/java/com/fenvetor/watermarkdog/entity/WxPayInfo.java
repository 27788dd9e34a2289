package com.fenvetor.watermarkdog.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Signed WeChat pay parameters copied into a PayReq; all values are Strings, as PayReq needs.
 */
public class WxPayInfo {

    /**
     * Field names, with the one alternate below, must match the server's keys for Gson to fill
     * them.
     */
    private String appid;
    private String noncestr;
    /**
     * WeChat names this key "package", which is a Java keyword, so that name is also accepted.
     */
    @SerializedName(value = "packageValue", alternate = {"package"})
    private String packageValue;
    private String partnerid;
    private String prepayid;
    private String sign;
    /**
     * A String even if the server sends a number, because PayReq.timeStamp is a String.
     */
    private String timestamp;

    /**
     * Every value here must reach PayReq unchanged, since sign was computed over them.
     */
    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    /**
     * Already a String, so it goes straight into PayReq.timeStamp.
     */
    public String getTimestamp() {
        return timestamp;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
