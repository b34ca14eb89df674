/*
 * Read-only profile fields with no setters; userId and state read 0 and the strings null when
 * omitted.
 */
package com.teltevel.live.api.model;

import java.io.Serializable;

/**
 * Another user's profile.
 */
public class UserDetails implements Serializable {
    private long userId;
    private String nickname;
    private String avatar;
    private String country;
    /**
     * state is a bare int; no value other than 1 has a meaning defined here.
     */
    private int state;

    public long getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCountry() {
        return country;
    }

    /** 1 online. */
    public int getState() {
        return state;
    }
}
