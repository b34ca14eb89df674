package com.teltevel.live.api.model;

import java.io.Serializable;

/**
 * The peer of a call: its user and room.
 */
public class RoomInfo2 implements Serializable {
    private long uid;
    private int userType;
    private long roomId;
    private boolean online;

    public long getUid() {
        return uid;
    }

    public int getUserType() {
        return userType;
    }

    public long getRoomId() {
        return roomId;
    }

    public boolean isOnline() {
        return online;
    }
}
