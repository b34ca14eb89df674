package com.teltevel.live.ui.rank.event;

import com.cloud.im.user.UserInfo;

/**
 * A hi was sent from a rank row; position is the row's adapter position.
 */
public class RankSayHiEvent {
    private final int position;
    private final long uid;
    private final UserInfo user;

    public RankSayHiEvent(int position, long uid, UserInfo user) {
        this.position = position;
        this.uid = uid;
        this.user = user;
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
