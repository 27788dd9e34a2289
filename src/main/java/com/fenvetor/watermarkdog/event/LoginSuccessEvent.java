package com.fenvetor.watermarkdog.event;

import com.fenvetor.watermarkdog.entity.UserInfo;

/**
 * Posted after a login succeeds, with the user that was just stored.
 */
public class LoginSuccessEvent {

    private final UserInfo userInfo;

    /**
     * Carries the user just stored, so listeners need not read storage again.
     */
    public LoginSuccessEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
