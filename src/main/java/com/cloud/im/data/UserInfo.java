package com.cloud.im.data;

/**
 * A chat peer as the IM library knows it.
 */
public class UserInfo {
    private long uid;
    private int userType;

    public long getUid() {
        return uid;
    }

    public int getUserType() {
        return userType;
    }
}
