package com.teltevel.live.zego.room;

import com.teltevel.live.zego.helper.ZGBaseHelper;
import com.zego.zegoliveroom.ZegoLiveRoom;

/**
 * The voice room's audio session on the Zego SDK: logged into the room while the user is in it,
 * mic and speaker off while the app is in the background.
 */
public class ZegoRoomManager {
    /** The SDK's audience role: listens, and speaks only when seated. */
    private static final int ROLE_AUDIENCE = 2;
    private static final ZegoRoomManager INSTANCE = new ZegoRoomManager();
    private volatile boolean inRoom;
    private volatile boolean paused;
    private volatile boolean loginPending;

    public static ZegoRoomManager getInstance() {
        return INSTANCE;
    }

    /** Logs into the room's audio; isInRoom turns true once the SDK confirms. */
    public void loginRoom(long roomId) {
        loginPending = true;
        ZGBaseHelper.getInstance().getZegoLiveRoom().loginRoom(String.valueOf(roomId), ROLE_AUDIENCE,
                (errorCode, streams) -> {
                    if (loginPending) {
                        loginPending = false;
                        inRoom = errorCode == 0;
                    }
                });
    }

    public void logoutRoom() {
        if (inRoom || loginPending) {
            ZGBaseHelper.getInstance().getZegoLiveRoom().logoutRoom();
        }
        loginPending = false;
        inRoom = false;
        if (paused) {
            enableAudio(true);
        }
        paused = false;
    }

    public boolean isInRoom() {
        return inRoom;
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        paused = true;
        enableAudio(false);
    }

    public void resume() {
        paused = false;
        enableAudio(true);
    }

    private void enableAudio(boolean enable) {
        ZegoLiveRoom room = ZGBaseHelper.getInstance().getZegoLiveRoom();
        room.enableMic(enable);
        room.enableSpeaker(enable);
    }
}
