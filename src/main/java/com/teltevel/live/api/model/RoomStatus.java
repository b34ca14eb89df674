package com.teltevel.live.api.model;

import java.io.Serializable;

/**
 * A user's call room and online state, as /api/v1/streaming/prepare returns it.
 */
public class RoomStatus implements Serializable {
    private long roomId;
    private boolean online;

    public long getRoomId() {
        return roomId;
    }

    public boolean isOnline() {
        return online;
    }
}
