package com.teltevel.live.ui.me.bean;

import java.io.Serializable;

/**
 * The signed-in user's profile and balances, as /api/v1/users/me/userInfo returns it.
 */
public class UserInfo implements Serializable {
    private long userId;
    private int userType;
    private String zegoToken;
    private long registerTime;
    private String country;
    private int streamerLevel;
    private int callPrice;
    private int vip;
    private long gems;

    public long getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public String getZegoToken() {
        return zegoToken;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public String getCountry() {
        return country;
    }

    public int getStreamerLevel() {
        return streamerLevel;
    }

    public int getCallPrice() {
        return callPrice;
    }

    public int getVip() {
        return vip;
    }

    public long getGems() {
        return gems;
    }
}
