package com.teltevel.live.ui.register.bean;

import java.io.Serializable;

/**
 * The answer to login and register: the token and the user.
 */
public class LoginInfo implements Serializable {
    private String token;
    private com.teltevel.live.ui.me.bean.UserInfo userInfo;
    private boolean newUser;

    public String getToken() {
        return token;
    }

    public com.teltevel.live.ui.me.bean.UserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isNewUser() {
        return newUser;
    }
}
