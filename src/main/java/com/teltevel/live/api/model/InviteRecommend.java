/*
 * Read-only anchor record of id, name and avatar; the id reads 0 and the strings null when unset.
 */
package com.teltevel.live.api.model;

import java.io.Serializable;

/**
 * A recommended anchor for a live-video invite.
 */
public class InviteRecommend implements Serializable {
    private long userId;
    private String userName;
    private String avatar;

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }
}
