/*
 * Holds one RoomInfo in a process-wide singleton. It reports showing only while that room is set
 * and FloatWindowManager has its overlay view attached. getRoomName gives an empty string when no
 * room is set.
 */
package com.teltevel.live.ui.audio.floatview;

import com.teltevel.live.api.model.RoomInfo;

/**
 * The voice room shown in the float window, if any.
 */
public class FloatRoomState {
    private static final FloatRoomState INSTANCE = new FloatRoomState();
    private RoomInfo room;

    public static FloatRoomState getInstance() {
        return INSTANCE;
    }

    public boolean isShowing() {
        return room != null && FloatWindowManager.getInstance().isShowing();
    }

    public RoomInfo getRoom() {
        return room;
    }

    public void setRoom(RoomInfo room) {
        this.room = room;
    }

    public String getRoomName() {
        return room != null ? room.getName() : "";
    }
}
