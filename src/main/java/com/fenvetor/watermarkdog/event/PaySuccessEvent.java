package com.fenvetor.watermarkdog.event;

import com.fenvetor.watermarkdog.entity.UserInfo;

/**
 * Posted once the server confirms a payment, with the user whose VIP fields were updated.
 */
public class PaySuccessEvent {

    private final UserInfo userInfo;

    /**
     * Carries the user with updated VIP fields.
     */
    public PaySuccessEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
