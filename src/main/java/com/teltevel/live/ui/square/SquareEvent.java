package com.teltevel.live.ui.square;

import com.cloud.im.user.UserInfo;

/**
 * A hi was sent from a square list row; position is the row's index in the list's data.
 */
public class SquareEvent {
    private final int position;
    private final long uid;
    private final UserInfo user;
    private final String country;

    public SquareEvent(int position, long uid, UserInfo user) {
        this(position, uid, user, null);
    }

    public SquareEvent(int position, long uid, UserInfo user, String country) {
        this.position = position;
        this.uid = uid;
        this.user = user;
        this.country = country;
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

    public String getCountry() {
        return country;
    }
}
