package com.teltevel.live.ui.audio;

import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.teltevel.live.api.model.RoomInfo2;

/**
 * Posted to the voice room when a call comes in while it is on top (info and user), or when that
 * call was cancelled (cancelled true).
 */
public class AudioRoomEvent {
    public final boolean cancelled;
    public final IMMediaCallConnectInfo info;
    public final RoomInfo2 userInfo;

    public AudioRoomEvent(boolean cancelled) {
        this.cancelled = cancelled;
        this.info = null;
        this.userInfo = null;
    }

    public AudioRoomEvent(IMMediaCallConnectInfo info, RoomInfo2 userInfo) {
        this.cancelled = false;
        this.info = info;
        this.userInfo = userInfo;
    }
}
