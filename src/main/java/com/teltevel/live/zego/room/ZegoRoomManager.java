package com.teltevel.live.zego.room;

/**
 * The voice room the user is in, if any: paused while the app is in the background.
 */
public class ZegoRoomManager {
    private static final ZegoRoomManager INSTANCE = new ZegoRoomManager();
    private volatile boolean inRoom;
    private volatile boolean paused;

    public static ZegoRoomManager getInstance() {
        return INSTANCE;
    }

    public boolean isInRoom() {
        return inRoom;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
