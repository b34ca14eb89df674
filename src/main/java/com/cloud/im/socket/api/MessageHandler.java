/*
 * Declares the receiving side of the socket: callbacks for inbound, pushed, response and error
 * frames; for login, logout, kick, block, sync, heartbeat and session events; for chat, media-call
 * and conversation listeners; plus post to run an asynchronous task and destroy for teardown.
 */
package com.cloud.im.socket.api;

import com.cloud.im.AckCallback;
import com.cloud.im.ChatMessageListener;
import com.cloud.im.ConversationUpdateListener;
import com.cloud.im.KickInfo;
import com.cloud.im.LiveVideoCallListener;
import com.cloud.im.MediaCallListener;
import com.cloud.im.MessageListener;
import com.cloud.im.SessionEvent;
import com.cloud.im.SyncData;
import com.cloud.im.model.mediacall.IMMediaCallErrorInfo;
import com.cloud.im.model.mediacall.IMMediaCallMsgType;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.message.CmdType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.ConversationInfo;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.user.UserInfo;

/**
 * 消息传递与事件分发器接口
 */
public interface MessageHandler {

    void onNotice(ChatMessageListener forwardMsg);

    /**
     * Several methods here take a raw PbFrame.Frame (onReceive, onResponse, handleFrame, onError,
     * onPush, onPacket); the interface does not say which of them a given frame reaches.
     */
    void onReceive(PbFrame.Frame frame);

    void onSend(ChatMessage chatMessage, UserInfo config);

    void dispatchCommand(CmdType cmdType, Object listener);

    void onState(MediaCallListener stateHolder);

    void onResponse(PbFrame.Frame frame);

    long getLastTime();

    void onSync(SyncData syncData);

    void onStatusChange(String callerId, long time, ChatStatus chatStatus);

    void onHeartbeat(long tick);

    void onKick(KickInfo kickInfo);

    void onCallback(ConversationUpdateListener listener);

    void onData(SyncData syncData);

    void onCallError(IMMediaCallErrorInfo errorData);

    void onSessionEvent(SessionEvent sessionEvent);

    void onMediaCallError(IMMediaCallErrorInfo errorData);

    /**
     * Takes an attempt count and a timeout as plain ints.
     */
    void onBandwidth(int attempt, int timeout);

    /** 执行异步任务 */
    void post(Runnable task);

    void onStateChange(MediaCallListener stateHolder);

    void handleFrame(PbFrame.Frame frame);

    void onMessage(ConversationInfo sessionItem);

    void onError(PbFrame.Frame frame);

    void onCallMessage(ChatMessage imMessage, IMMediaCallMsgType callMsgType);

    void onText(String data);

    void onBlock(KickInfo kickInfo);

    void onRequest(AckCallback ackCallback);

    void onRetry(LiveVideoCallListener callback);

    void onPush(PbFrame.Frame pushFrame);

    void onAck(AckCallback ackCallback);

    void onLogin(MessageListener listener);

    void destroy();

    void onEvent(ChatMessageListener forwardMsg);

    void onLogout(SessionEvent sessionEvent);

    void onTimeout(LiveVideoCallListener callback);

    void onConnect(MessageListener listener);

    void onCallbackResult(ConversationUpdateListener listener);

    void onPacket(PbFrame.Frame frame);

    void onSendResult(ChatMessage chatMessage, UserInfo config);
}
