package com.cloud.im.liveroom;

import android.text.TextUtils;

import com.cloud.im.ChatMessageBuilder;
import com.cloud.im.IMClient;
import com.cloud.im.calltimer.LiveVideoPermissionTimer;
import com.cloud.im.calltimer.MediaCallPermissionTimer;
import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.mediacall.IMMediaCallMsgType;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.parser.FrameFactory;
import com.cloud.im.state.CallState;
import com.cloud.im.storage.conversation.ConversationRepository;
import com.cloud.im.storage.dao.UserStore;
import com.cloud.im.user.UserInfo;

/**
 * Chat and call control for the app: sends chat messages, runs the call signalling and the call
 * and live permission polls, and keeps the current call.
 */
public class ImManager {

    /** Call signals, sent as PbMediaCall actions. */
    public static final int CALL_START = 1;
    public static final int CALL_ACCEPT = 2;
    public static final int CALL_DECLINE = 3;
    public static final int CALL_CANCEL = 4;
    public static final int CALL_END = 5;

    /** Live video call signals, sent as C2SLiveConnectReq actions. */
    public static final int LIVE_CONNECT = 1;
    public static final int LIVE_ACCEPT = 2;
    public static final int LIVE_CANCEL = 3;
    public static final int LIVE_CLOSE = 4;

    private static final ImManager INSTANCE = new ImManager();

    private long richConvId = -1;
    private volatile boolean foreground = true;
    private long callTargetUid;
    private String callRoomId;
    private IMMediaCallType callType;
    private MediaCallPermissionTimer callTimer;
    private LiveVideoPermissionTimer liveTimer;

    public static ImManager getInstance() {
        return INSTANCE;
    }

    public long getRichConvId() {
        return richConvId;
    }

    public void setRichConvId(long convId) {
        richConvId = convId;
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    public boolean isForeground() {
        return foreground;
    }

    /** Chat messages cannot go out while the IM is not signed in. */
    public boolean isSendBlocked() {
        return !IMClient.getInstance().isOnline();
    }

    /** Sends a chat message to its conversation's peer, user, whom the user store then knows. */
    public void sendMessage(ChatMessage message, UserInfo user, boolean resend) {
        keepPeer(user);
        IMClient.getInstance().sendMessage(message, message.convId);
    }

    /** The user store keeps the peer, so a conversation's row names it. */
    private void keepPeer(UserInfo user) {
        if (user != null && !TextUtils.isEmpty(user.getUserName())) {
            UserStore.getInstance().saveUser(user);
        }
    }

    public void sendTextMessage(ChatMessage message, UserInfo user) {
        sendMessage(message, user, false);
    }

    public ChatMessage getMessage(String msgId) {
        return ConversationRepository.getInstance().getMessage(msgId);
    }

    public void markRead(long convId) {
        ConversationRepository.getInstance().markRead(convId);
        IMClient.getInstance().notifyUnreadCount();
    }

    /** Sends a hi to uid: a SAY_HI message in the conversation with that user. */
    public void sendSayHi(long uid, UserInfo user) {
        sendMessage(ChatMessageBuilder.create(uid).sayHi().toMessage(), user, false);
    }

    /** Calls uid; the caller pays, so its permission poll starts when the callee accepts. */
    public void startCall(long uid, UserInfo user, String roomId, IMMediaCallType type, int source) {
        keepPeer(user);
        setCall(uid, roomId, type);
        signal(CALL_START, 0);
    }

    public void acceptCall(long uid, String roomId, IMMediaCallType type) {
        setCall(uid, roomId, type);
        signal(CALL_ACCEPT, 0);
        CallState.setInCall(true);
    }

    public void declineCall(long uid, UserInfo user, IMMediaCallType type, String roomId) {
        keepPeer(user);
        setCall(uid, roomId, type);
        signal(CALL_DECLINE, 0);
        addCallRecord(uid, IMMediaCallMsgType.DECLINE, 0);
        resetCall();
    }

    public void cancelCall(long uid, UserInfo user, IMMediaCallType type, String roomId, boolean keepPrice) {
        keepPeer(user);
        setCall(uid, roomId, type);
        signal(CALL_CANCEL, 0);
        addCallRecord(uid, IMMediaCallMsgType.CANCEL, 0);
        resetCall();
    }

    /** Ends the running call; one already ended (by the peer, or endCurrentCall) is not signalled or recorded again. */
    public void endCall(long uid, UserInfo user, IMMediaCallType type, int duration, String roomId) {
        if (callRoomId == null) {
            return;
        }
        keepPeer(user);
        setCall(uid, roomId, type);
        signal(CALL_END, duration);
        addCallRecord(uid, IMMediaCallMsgType.END, duration);
        resetCall();
    }

    /** Ends the running call, if any (the payer ran out of coins). */
    public void endCurrentCall() {
        if (callRoomId != null) {
            signal(CALL_END, callDuration);
            addCallRecord(callTargetUid, IMMediaCallMsgType.END, callDuration);
            resetCall();
        }
    }

    /** Keeps a call this side let ring out as a call message in the caller's conversation. */
    public void addCallRecord(long uid, UserInfo user, IMMediaCallType type, String roomId, boolean freeCall) {
        keepPeer(user);
        ConversationRepository.getInstance().save(ChatMessageBuilder.create(uid)
                .mediaCall(type, IMMediaCallMsgType.NOT_ANSWER, 0, roomId).toMessage());
    }

    /** A signal from the other side: the caller starts polling once the callee accepted; others end the call here. */
    public void onCallSignal(IMMediaCallConnectInfo info, int action) {
        if (action == CALL_START) {
            UserInfo caller = new UserInfo();
            caller.setUserId(info.fromUin);
            caller.setUserName(info.fromNick);
            caller.setAvatar(info.fromAvatar);
            caller.setAge(info.age);
            keepPeer(caller);
            setCall(info.fromUin, info.roomId, info.callType);
            IMClient.getInstance().sendFrame(FrameFactory.buildMediaCallNtyAck(info.roomId), null);
        } else if (action == CALL_ACCEPT) {
            CallState.setInCall(true);
            startPermissionCheck();
        } else if (info.roomId.equals(callRoomId)) {
            addCallRecord(info.fromUin, action == CALL_DECLINE ? IMMediaCallMsgType.DECLINE_BY
                    : action == CALL_CANCEL ? IMMediaCallMsgType.CANCEL_BY : IMMediaCallMsgType.END, info.duration);
            resetCall();
        }
    }

    public synchronized void startPermissionCheck() {
        stopPermissionCheck();
        callTimer = new MediaCallPermissionTimer(callRoomId, callType);
    }

    public synchronized void stopPermissionCheck() {
        if (callTimer != null) {
            callTimer.cancel();
            callTimer = null;
        }
    }

    /** Starts the live video permission poll of a viewer in roomId. */
    public synchronized void startLiveTimer(String roomId, int roomType) {
        stopLiveTimer();
        liveTimer = new LiveVideoPermissionTimer(roomId, roomType);
    }

    public synchronized void stopLiveTimer() {
        if (liveTimer != null) {
            liveTimer.cancel();
            liveTimer = null;
        }
    }

    public long getCallTargetUid() {
        return callTargetUid;
    }

    public void resetCall() {
        stopPermissionCheck();
        stopCallTimer();
        callTargetUid = 0;
        callRoomId = null;
        callDuration = 0;
        CallState.setInCall(false);
    }

    private void setCall(long uid, String roomId, IMMediaCallType type) {
        callTargetUid = uid;
        callRoomId = roomId;
        callType = type;
    }

    private void signal(int action, int duration) {
        IMClient.getInstance().sendFrame(FrameFactory.buildMediaCall(action, callTargetUid, callType, callRoomId, duration), null);
    }

    // The call screen (LiveActivity).

    private long callId;
    private UserInfo callUser;
    private int callDuration;
    private int liveStreamId;

    public void setCallId(long callId) {
        this.callId = callId;
    }

    public void setCallUser(UserInfo user) {
        callUser = user;
    }

    public void setInCall(boolean inCall) {
        CallState.setInCall(inCall);
    }

    /** The running call's clock in ms; a call ended here for want of coins is recorded with it. */
    public void updateCallDuration(int duration) {
        callDuration = duration;
    }

    private MediaCallPermissionTimer inCallTimer;

    /** From the call's start on, the permission poll bills the payer's minutes. */
    public synchronized void startCallTimer() {
        stopCallTimer();
        if (callRoomId != null) {
            inCallTimer = new MediaCallPermissionTimer(callRoomId, callType);
        }
    }

    public synchronized void stopCallTimer() {
        if (inCallTimer != null) {
            inCallTimer.cancel();
            inCallTimer = null;
        }
    }

    public void setLiveStreamId(int streamId) {
        liveStreamId = streamId;
    }

    /** Sends text to uid in the call's chat and shows it in this client's lists. */
    public void sendLiveMessage(long uid, UserInfo user, int streamId, String text) {
        ChatMessage message = ChatMessageBuilder.create(uid).text(text).toMessage();
        message.streamId = String.valueOf(streamId);
        sendMessage(message, user, false);
        IMClient.getInstance().onChatMessages(java.util.Collections.singletonList(message));
    }

    /** Keeps a call's outcome as a row of the conversation with uid. */
    private void addCallRecord(long uid, IMMediaCallMsgType msgType, int duration) {
        ChatMessage record = ChatMessageBuilder.create(uid).mediaCall(callType, msgType, duration, callRoomId).toMessage();
        ConversationRepository.getInstance().save(record);
    }

    /** A viewer asks anchorUid to join the live session liveRoomId, publishing streamId. */
    public void startLive(long anchorUid, UserInfo user, String liveRoomId, int streamId) {
        liveSignal(LIVE_CONNECT, anchorUid, liveRoomId, streamId);
    }

    /** The anchor takes the viewer uid into the session. */
    public void acceptLive(long uid, String liveRoomId, int streamId) {
        liveSignal(LIVE_ACCEPT, uid, liveRoomId, streamId);
    }

    public void cancelLive(long uid, String liveRoomId, int streamId) {
        stopLiveTimer();
        liveSignal(LIVE_CANCEL, uid, liveRoomId, streamId);
    }

    public void closeLive(long uid, String liveRoomId, int streamId) {
        stopLiveTimer();
        liveSignal(LIVE_CLOSE, uid, liveRoomId, streamId);
    }

    private void liveSignal(int action, long uid, String liveRoomId, int streamId) {
        long roomId = 0;
        try {
            roomId = Long.parseLong(liveRoomId);
        } catch (NumberFormatException e) {
            // a session without a numeric room goes out with room 0
        }
        IMClient.getInstance().sendFrame(FrameFactory.buildLiveConnect(action, uid, roomId,
                streamId > 0 ? streamId : liveStreamId), null);
    }
}
