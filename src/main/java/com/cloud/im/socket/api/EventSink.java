/*
 * Declares live-room event dispatch: command listeners and message handlers are added and removed
 * separately, live messages are dispatched, and the current room id is held.
 */
package com.cloud.im.socket.api;

import com.cloud.im.RoomCmdListener;
import com.cloud.im.RoomMsgListener;
import com.cloud.im.model.liveroom.LiveMessage;

/**
 * 事件分发接口
 */
public interface EventSink {

    void addListener(RoomCmdListener listener);

    void addHandler(RoomMsgListener handler);

    void dispatchMessage(LiveMessage message);

    long getRoomId();

    void removeListener(RoomCmdListener listener);

    void removeHandler(RoomMsgListener handler);

    void setRoomId(long roomId);
}
