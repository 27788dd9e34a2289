/*
 * Pairs a UserInfo with the boolean isSh flag.
 */
package com.fenvetor.watermarkdog.entity;

public class SplashInfo {
    private UserInfo userInfo;
    private boolean isSh;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * isSh() and setSh use JavaBean boolean naming for the isSh field, which defaults to false.
     */
    public boolean isSh() {
        return isSh;
    }

    public void setSh(boolean sh) {
        isSh = sh;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
