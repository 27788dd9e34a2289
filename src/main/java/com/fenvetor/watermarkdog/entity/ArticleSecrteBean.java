/*
 * Mutable data holder for one article record. Each field has a plain getter and setter with no
 * validation, and the only defaults are Java's zero and null.
 */
package com.fenvetor.watermarkdog.entity;

public class ArticleSecrteBean {

    /**
     * This field has no match in MaseterSecrteInfo, which carries detail_url instead.
     */
    private String art_cont;
    private String avs_abstract;
    private int avs_id;
    private String avs_thumb_pic;
    private String avs_tips;
    private String avs_tit;
    private String avs_url;
    /**
     * Stored as a long, while MaseterSecrteInfo keeps create_time as a String, so time values from
     * the two types cannot be compared directly.
     */
    private long create_time;
    /**
     * An int, not a boolean. It is 0 when unset, and this class gives no meaning to any other
     * value.
     */
    private int is_vip;
    /**
     * Counter that stays 0 when never set. Negative values and overflow are not checked.
     */
    private int visit;

    public String getArt_cont() {
        return art_cont;
    }

    public String getAvs_abstract() {
        return avs_abstract;
    }

    public int getAvs_id() {
        return avs_id;
    }

    public String getAvs_thumb_pic() {
        return avs_thumb_pic;
    }

    public String getAvs_tips() {
        return avs_tips;
    }

    public String getAvs_tit() {
        return avs_tit;
    }

    public String getAvs_url() {
        return avs_url;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getVisit() {
        return visit;
    }

    public void setArt_cont(String art_cont) {
        this.art_cont = art_cont;
    }

    public void setAvs_abstract(String avs_abstract) {
        this.avs_abstract = avs_abstract;
    }

    public void setAvs_id(int avs_id) {
        this.avs_id = avs_id;
    }

    public void setAvs_thumb_pic(String avs_thumb_pic) {
        this.avs_thumb_pic = avs_thumb_pic;
    }

    public void setAvs_tips(String avs_tips) {
        this.avs_tips = avs_tips;
    }

    public void setAvs_tit(String avs_tit) {
        this.avs_tit = avs_tit;
    }

    public void setAvs_url(String avs_url) {
        this.avs_url = avs_url;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setVisit(int visit) {
        this.visit = visit;
    }
}
