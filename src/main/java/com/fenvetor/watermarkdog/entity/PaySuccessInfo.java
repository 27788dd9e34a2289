/*
 * Data holder with two int flags, is_life_all and is_vip, and a long vip_exp_time. All of them
 * default to 0 when not set.
 */
package com.fenvetor.watermarkdog.entity;

public class PaySuccessInfo {

    private int is_life_all;
    private int is_vip;
    /**
     * Held as a long so that large time values fit. This class does not fix the unit.
     */
    private long vip_exp_time;

    public int getIs_life_all() {
        return is_life_all;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public long getVip_exp_time() {
        return vip_exp_time;
    }

    public void setIs_life_all(int is_life_all) {
        this.is_life_all = is_life_all;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setVip_exp_time(long vip_exp_time) {
        this.vip_exp_time = vip_exp_time;
    }
}
