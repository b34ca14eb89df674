package com.teltevel.live.ui.event;

import com.cloud.im.user.UserInfo;

/**
 * Told by a user's profile that a hi was sent to that user. The type is the request code the list
 * opened the profile with, the position that list's row.
 */
public class InviteEvent {
    private final int type;
    private final int position;
    private final long uid;
    private final UserInfo user;

    public InviteEvent(int type, int position, long uid, UserInfo user) {
        this.type = type;
        this.position = position;
        this.uid = uid;
        this.user = user;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public long getUid() {
        return uid;
    }

    public UserInfo getUser() {
        return user;
    }
}
