/*
 * Declares a connection's lifecycle (init with user config, host list and collaborators, then
 * open, reconnect and close), its status checks, frame sending with or without ack tracking,
 * heartbeat scheduling, and accessors for the collaborators it holds.
 */
package com.cloud.im.socket.api;

import com.cloud.im.proto.PbFrame;
import com.cloud.im.socket.IMSAppStatus;
import com.cloud.im.user.UserInfo;

import java.util.Vector;

/**
 * 连接状态持有者接口
 */
public interface Connection {

    UserInfo getConfig();

    void setConfig(UserInfo config);

    int getStatus();

    /**
     * Hosts arrive as a Vector, a list whose methods are synchronized.
     */
    void init(UserInfo config, Vector<String> hosts, MessageHandler handler,
              StateListener listener, EventSink sink, ConnectListener connectListener,
              Memory memory);

    void open();

    void scheduleHeartbeat(long time);

    void close();

    void setAppStatus(IMSAppStatus appStatus);

    boolean isConnected();

    boolean isClosed();

    boolean isLoggedIn();

    void reconnect();

    void sendWithAck(PbFrame.Frame frame, String requestId, boolean retry);

    void send(PbFrame.Frame frame, String id);

    Memory getMemory();

    StateListener getStateListener();

    AckTracker getRequests();

    EventSink getEventSink();

    MessageHandler getHandler();
}
