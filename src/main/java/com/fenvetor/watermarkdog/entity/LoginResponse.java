package com.fenvetor.watermarkdog.entity;

/**
 * Reply of the login and user info requests; the user sits under the user_info key.
 */
public class LoginResponse {

    private UserInfo user_info;

    /**
     * Null when the reply has no user_info key.
     */
    public UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }
}
