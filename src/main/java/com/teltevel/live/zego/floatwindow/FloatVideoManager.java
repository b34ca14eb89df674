package com.teltevel.live.zego.floatwindow;

import com.teltevel.live.api.model.RoomInfo2;

/**
 * A call kept running in a small window after its screen closed: its stream, time limit and peer.
 */
public class FloatVideoManager {
    private static final FloatVideoManager INSTANCE = new FloatVideoManager();
    private long streamId;
    private long duration;
    private RoomInfo2 roomInfo;
    private boolean showing;

    public static FloatVideoManager getInstance() {
        return INSTANCE;
    }

    public void setStreamId(long streamId) {
        this.streamId = streamId;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setRoomInfo(RoomInfo2 roomInfo) {
        this.roomInfo = roomInfo;
    }

    public void show() {
        showing = true;
    }

    public boolean isShowing() {
        return showing;
    }
}
