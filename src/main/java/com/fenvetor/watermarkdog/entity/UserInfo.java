package com.fenvetor.watermarkdog.entity;

/**
 * The logged-in user; the VIP fields are int flags set by the server, so compare them with 1.
 */
public class UserInfo {

    private String avatar;
    private String id;
    /**
     * An int flag like is_vip; only 1 means set.
     */
    private int is_life_all;
    /**
     * Compare with 1; any other value means no VIP.
     */
    private int is_vip;
    private String nickname;
    private String open_id;
    private String phone;
    /**
     * Expiry in seconds since the epoch, held as a long like in PaySuccessInfo.
     */
    private long vip_exp_time;

    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }

    public int getIs_life_all() {
        return is_life_all;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpen_id() {
        return open_id;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Seconds, so multiply by 1000 for java.util.Date; 86400 more is one day later.
     */
    public long getVip_exp_time() {
        return vip_exp_time;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_life_all(int is_life_all) {
        this.is_life_all = is_life_all;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVip_exp_time(long vip_exp_time) {
        this.vip_exp_time = vip_exp_time;
    }
}
