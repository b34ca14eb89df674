package com.teltevel.live.ui.audio.session;

import com.teltevel.live.api.model.RoomInfo;

/**
 * The voice room the user is in, kept while its screen is closed and the float window stands for
 * it.
 */
public class AudioSessionManager {
    private static final AudioSessionManager INSTANCE = new AudioSessionManager();
    private volatile RoomInfo room;

    public static AudioSessionManager getInstance() {
        return INSTANCE;
    }

    public RoomInfo getRoom() {
        return room;
    }

    public void setRoom(RoomInfo room) {
        this.room = room;
    }

    /** Forgets the room. */
    public void reset() {
        room = null;
    }
}
