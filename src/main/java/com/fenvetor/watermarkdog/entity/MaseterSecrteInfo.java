/*
 * Data holder with the same avs_ fields as ArticleSecrteBean. It carries a detail_url instead of
 * article content and keeps create_time as a String.
 */
package com.fenvetor.watermarkdog.entity;

public class MaseterSecrteInfo {
    private String avs_abstract;
    private int avs_id;
    private String avs_thumb_pic;
    private String avs_tips;
    private String avs_tit;
    private String avs_url;
    /**
     * A String here, unlike the long create_time in ArticleSecrteBean. No parsing or format check
     * is done, so any text is stored as given.
     */
    private String create_time;
    /**
     * Stored as a string separate from avs_url, and this class does not link the two.
     */
    private String detail_url;
    /**
     * An int flag that defaults to 0, and this class gives no meaning to non-zero values.
     */
    private int is_vip;
    /**
     * Visit count kept as an int. Negative values and overflow are not checked.
     */
    private int visit;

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

    public String getCreate_time() {
        return create_time;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getVisit() {
        return visit;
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

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setVisit(int visit) {
        this.visit = visit;
    }
}
