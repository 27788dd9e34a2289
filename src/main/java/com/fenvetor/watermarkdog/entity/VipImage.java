package com.fenvetor.watermarkdog.entity;

/**
 * Image urls from the waterdog_img_vip config; each may be empty, and the screens then use a
 * bundled drawable.
 */
public class VipImage {

    private String activity;
    private String open;
    /**
     * The field names must equal the JSON keys for Gson to fill them.
     */
    private String rechange;

    public String getActivity() {
        return activity;
    }

    public String getOpen() {
        return open;
    }

    public String getRechange() {
        return rechange;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public void setRechange(String rechange) {
        this.rechange = rechange;
    }
}
