package com.cloud.im;

import android.os.Handler;
import android.os.Looper;

import com.cloud.im.command.CommandListener;
import com.cloud.im.http.IMHttpCallback;
import com.cloud.im.http.IMHttpEntity;
import com.cloud.im.liveroom.ImManager;
import com.cloud.im.liveroom.LiveRoomDispatcher;
import com.cloud.im.model.live.LiveMessage;
import com.cloud.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.mediacall.IMMediaCallError;
import com.cloud.im.model.mediacall.IMMediaCallErrorInfo;
import com.cloud.im.model.mediacall.IMMediaCallFinishInfo;
import com.cloud.im.model.mediacall.IMMediaCallMsgType;
import com.cloud.im.model.mediacall.IMMediaCallPermissionInfo;
import com.cloud.im.model.mediacall.IMMediaCallPreparedInfo;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoAcceptNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoCancelNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoCloseNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoConnectNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoPermissionRsp;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MsgGiftEntity;
import com.cloud.im.model.newmsg.MsgPictureEntity;
import com.cloud.im.model.newmsg.MsgVoiceEntity;
import com.cloud.im.command.CommandCallback;
import com.cloud.im.model.newmsg.VideoPreloadEntity;
import com.cloud.im.model.notify.NotifyBatch;
import com.cloud.im.model.notify.PaymentNotify;
import com.cloud.im.parser.ProtoMessageParser;
import com.cloud.im.proto.PbSysNotify;
import com.cloud.im.parser.FrameFactory;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbLiveConnect;
import com.cloud.im.proto.PbMediaCall;
import com.cloud.im.proto.PbMessage;
import com.cloud.im.socket.api.ConnectListener;
import com.cloud.im.socket.api.Connection;
import com.cloud.im.socket.api.EventSink;
import com.cloud.im.socket.api.StateListener;
import com.cloud.im.socket.netty.NettyConnection;
import com.cloud.im.storage.conversation.ConversationRepository;
import com.cloud.im.user.ImUser;
import com.teltevel.live.prefs.AppPrefs;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * The IM client: logs the user in over a NettyConnection to the host in AppPrefs key_url_im,
 * sends messages and hands what the server sends to the listeners, on the main thread.
 */
public class IMClient {

    private static volatile IMClient instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<MessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<ChatMessageListener> chatMessageListeners = new CopyOnWriteArrayList<>();
    private final List<IMLiveMsgListener> liveMsgListeners = new CopyOnWriteArrayList<>();
    private final List<MediaCallListener> mediaCallListeners = new CopyOnWriteArrayList<>();
    private final List<LiveVideoCallListener> liveVideoListeners = new CopyOnWriteArrayList<>();
    private final List<CommandListener> commandListeners = new CopyOnWriteArrayList<>();
    private final List<SysNotifyListener> sysNotifyListeners = new CopyOnWriteArrayList<>();
    private final List<CommandHandler> commandHandlers = new CopyOnWriteArrayList<>();
    private UnreadCountListener unreadCountListener;
    private final LiveDispatcher liveDispatcher = new LiveDispatcher();
    private final java.util.Set<String> receivedIds = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private Connection connection;
    private EventSink eventSink;
    private ImUser user;

    IMClient() {
    }

    public static IMClient getInstance() {
        if (instance == null) {
            synchronized (IMClient.class) {
                if (instance == null) {
                    instance = new IMClient();
                }
            }
        }
        return instance;
    }

    /** Logs in to the IM host set in AppPrefs (key_url_im). */
    public void login(ImUser user, StateListener stateListener, ConnectListener connectListener) {
        login(user, AppPrefs.getInstance().getUrlIm(), stateListener, connectListener);
    }

    /**
     * Logs in to the given host ("host:port" or a URL); a running login is closed first, and the
     * conversations of another account that was logged in are dropped.
     */
    public synchronized void login(ImUser user, String host, StateListener stateListener, ConnectListener connectListener) {
        logout();
        if (this.user != null && this.user.getUserId() != user.getUserId()) {
            ConversationRepository.getInstance().clear();
        }
        this.user = user;
        NettyConnection conn = new NettyConnection(this);
        Vector<String> hosts = new Vector<>();
        hosts.add(host);
        if (eventSink == null) {
            eventSink = this == instance ? LiveRoomDispatcher.getInstance(conn) : null;
        }
        conn.init(user, hosts, null, stateListener, eventSink, connectListener, null);
        connection = conn;
        conn.open();
    }

    public synchronized void logout() {
        if (connection != null) {
            connection.close();
            connection = null;
        }
    }

    /** Called by LoginHandler after the handshake: fetches the messages kept while offline. */
    public void onLogin() {
        connection.send(FrameFactory.buildOfflineRequest(), null);
    }

    public Connection getConnection() {
        return connection;
    }

    public ImUser getUser() {
        return user;
    }

    /** Updates the signed-in user's profile that outgoing messages carry; the login token stays. */
    public void setCurrentUser(ImUser current) {
        if (user != null) {
            current.setToken(user.getToken());
        }
        user = current;
    }

    public ImUser getUserInfo() {
        return user;
    }

    public long getUin() {
        return user == null ? 0 : user.getUserId();
    }

    public boolean isConnected() {
        return connection != null && connection.isConnected();
    }

    public boolean isOnline() {
        return connection != null && connection.isLoggedIn();
    }

    /** Sends a frame; with an ack callback it is tracked and resent until acknowledged. */
    public void sendFrame(PbFrame.Frame frame, AckCallback callback) {
        if (connection == null) {
            return;
        }
        if (callback == null) {
            connection.send(frame, null);
        } else {
            connection.sendWithAck(frame, frame.getRequestId(), true);
        }
    }

    /**
     * Sends a chat message to toUin; its status follows the server's acknowledgement. A picture or
     * a voice clip goes up through the ClientApi first and carries the address it got as its file
     * id; a failed upload fails the message.
     */
    public void sendMessage(ChatMessage message, long toUin) {
        ConversationRepository.getInstance().save(message);
        if (message.extensionData instanceof MsgPictureEntity) {
            MsgPictureEntity pic = (MsgPictureEntity) message.extensionData;
            AppSettings.clientApi.uploadImage(pic.localPath, afterUpload(message, toUin, bean -> pic.fileId = bean.url), null);
        } else if (message.extensionData instanceof MsgVoiceEntity) {
            MsgVoiceEntity voice = (MsgVoiceEntity) message.extensionData;
            AppSettings.clientApi.uploadFile(voice.localPath, afterUpload(message, toUin, bean -> voice.fId = bean.url), null);
        } else {
            send(message, toUin);
        }
    }

    private void send(ChatMessage message, long toUin) {
        if (connection != null) {
            connection.sendWithAck(FrameFactory.buildChatMessage(message, toUin, user.getUserType()), message.msgId, true);
        }
    }

    private <T> IMHttpCallback<T> afterUpload(ChatMessage message, long toUin, Consumer<T> keepAddress) {
        return new IMHttpCallback<T>() {
            @Override
            public void onSuccess(IMHttpEntity<T> response) {
                keepAddress.accept(response.data);
                send(message, toUin);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage, String originalData) {
                updateStatus(message.msgId, ChatStatus.SEND_FAILED);
            }
        };
    }

    /** Sends a failed chat message again. */
    public void resendMessage(ChatMessage message, com.cloud.im.user.UserInfo user) {
        message.status = ChatStatus.SENDING;
        sendMessage(message, message.convId);
    }

    /** Sends an audio-room message; the server hands it to every member, this client too. */
    public void sendLiveMessage(LiveMessage message, long roomId) {
        message.roomId = roomId;
        PbFrame.Frame frame = FrameFactory.buildLiveMessage(message);
        if (connection != null) {
            connection.sendWithAck(frame, frame.getRequestId(), true);
        }
    }

    /** Shows a live-room message here at once and sends it to the room. */
    public void sendLiveRoomMessage(com.cloud.im.model.liveroom.LiveMessage message, long roomId) {
        sendLiveRoomNotice(message, roomId);
        PbFrame.Frame frame = FrameFactory.buildLiveRoomMessage(message);
        if (connection != null) {
            connection.sendWithAck(frame, frame.getRequestId(), true);
        }
    }

    /** Shows a live-room notice here only; notices (WELCOME) have no body on the wire. */
    public void sendLiveRoomNotice(com.cloud.im.model.liveroom.LiveMessage message, long roomId) {
        message.roomId = roomId;
        if (eventSink != null) {
            eventSink.dispatchMessage(message);
        }
    }

    public LiveDispatcher getLiveDispatcher() {
        return liveDispatcher;
    }

    public void setCurrentRoomId(long roomId) {
        if (eventSink != null) {
            eventSink.setRoomId(roomId);
        }
    }

    private final List<TotalUnreadListener> totalUnreadListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addTotalUnreadListener(TotalUnreadListener listener) {
        totalUnreadListeners.add(listener);
    }

    public void removeTotalUnreadListener(TotalUnreadListener listener) {
        totalUnreadListeners.remove(listener);
    }

    public void addRoomMsgListener(RoomMsgListener listener) {
        eventSinkOf().addHandler(listener);
    }

    public void removeRoomMsgListener(RoomMsgListener listener) {
        eventSinkOf().removeHandler(listener);
    }

    public void addRoomCmdListener(RoomCmdListener listener) {
        eventSinkOf().addListener(listener);
    }

    public void removeRoomCmdListener(RoomCmdListener listener) {
        eventSinkOf().removeListener(listener);
    }

    private EventSink eventSinkOf() {
        return eventSink != null ? eventSink : LiveRoomDispatcher.getInstance(connection);
    }

    public void addMessageListener(MessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(MessageListener listener) {
        messageListeners.remove(listener);
    }

    public void addChatMessageListener(ChatMessageListener listener) {
        chatMessageListeners.add(listener);
    }

    public void removeChatMessageListener(ChatMessageListener listener) {
        chatMessageListeners.remove(listener);
    }

    public void addLiveMsgListener(IMLiveMsgListener listener) {
        liveMsgListeners.add(listener);
    }

    public void removeLiveMsgListener(IMLiveMsgListener listener) {
        liveMsgListeners.remove(listener);
    }

    public void addMediaCallListener(MediaCallListener listener) {
        mediaCallListeners.add(listener);
    }

    public void removeMediaCallListener(MediaCallListener listener) {
        mediaCallListeners.remove(listener);
    }

    public void addLiveVideoListener(LiveVideoCallListener listener) {
        liveVideoListeners.add(listener);
    }

    public void removeLiveVideoListener(LiveVideoCallListener listener) {
        liveVideoListeners.remove(listener);
    }

    public void addCommandListener(CommandListener listener) {
        commandListeners.add(listener);
    }

    public void removeCommandListener(CommandListener listener) {
        commandListeners.remove(listener);
    }

    public void addSysNotifyListener(SysNotifyListener listener) {
        sysNotifyListeners.add(listener);
    }

    public void removeSysNotifyListener(SysNotifyListener listener) {
        sysNotifyListeners.remove(listener);
    }

    public void addCommandHandler(CommandHandler handler) {
        commandHandlers.add(handler);
    }

    public void removeCommandHandler(CommandHandler handler) {
        commandHandlers.remove(handler);
    }

    /** Unread received messages in all conversations. */
    public int getUnreadCount() {
        return ConversationRepository.getInstance().getUnreadCount();
    }

    public void setUnreadCountListener(UnreadCountListener listener) {
        unreadCountListener = listener;
    }

    /** Tells the unread-count listener the current count, on the main thread. */
    public void notifyUnreadCount() {
        mainHandler.post(() -> {
            if (unreadCountListener != null) {
                unreadCountListener.onUnreadCount(getUnreadCount());
            }
            for (TotalUnreadListener listener : totalUnreadListeners) {
                listener.onTotalUnread(getUnreadCount());
            }
        });
    }

    /** A system notice frame: a payment notice goes to the listeners' onPayNotify. */
    public void onSysNotify(PbSysNotify.S2CSysNotify notify) {
        NotifyBatch batch = new NotifyBatch();
        batch.id = notify.getId();
        batch.type = notify.getType();
        List<PaymentNotify> payments = new java.util.ArrayList<>();
        for (com.google.protobuf.ByteString data : notify.getDataList()) {
            PaymentNotify payment = ProtoMessageParser.parsePaymentNotify(data);
            if (payment != null) {
                payments.add(payment);
            }
        }
        mainHandler.post(() -> {
            for (SysNotifyListener listener : sysNotifyListeners) {
                listener.onPayNotify(batch, payments);
            }
        });
    }

    /** Received chat messages (pushed or offline); a resent message already received is dropped. */
    public void onChatMessages(List<ChatMessage> received) {
        List<ChatMessage> messages = new java.util.ArrayList<>();
        for (ChatMessage message : received) {
            if (receivedIds.add(message.msgId)) {
                ConversationRepository.getInstance().save(message);
                messages.add(message);
            }
        }
        if (messages.isEmpty()) {
            return;
        }
        mainHandler.post(() -> {
            for (ChatMessageListener listener : chatMessageListeners) {
                listener.onMessages(messages);
            }
            for (MessageListener listener : messageListeners) {
                for (ChatMessage message : messages) {
                    listener.onMessage(message);
                }
            }
            for (ChatMessage message : messages) {
                if (message.direction == ChatDirection.RECV && message.extensionData instanceof MsgGiftEntity) {
                    for (CommandListener listener : commandListeners) {
                        listener.onGiftMessage(message, (MsgGiftEntity) message.extensionData);
                    }
                }
                for (CommandHandler handler : commandHandlers) {
                    if (handler instanceof CommandCallback && message.extensionData instanceof MsgGiftEntity
                            && ((MsgGiftEntity) message.extensionData).isGlobal) {
                        ((CommandCallback) handler).onGlobalGift(message, (MsgGiftEntity) message.extensionData);
                    } else if (handler instanceof CommandCallback && message.extensionData instanceof VideoPreloadEntity) {
                        ((CommandCallback) handler).onVideoPreload((VideoPreloadEntity) message.extensionData);
                    }
                }
            }
        });
        notifyUnreadCount();
    }

    /** The server's reply to a sent chat message. */
    public void onMsgRsp(PbMessage.S2CMsgRsp rsp) {
        updateStatus(rsp.getMsgId(), rsp.getCode() == 0 ? ChatStatus.SEND_SUCCESS : ChatStatus.SEND_FAILED);
    }

    /** A frame was given up after its resends; a chat message among them failed. */
    public void onSendFailed(String requestId) {
        updateStatus(requestId, ChatStatus.SEND_FAILED);
    }

    private void updateStatus(String msgId, ChatStatus status) {
        ChatMessage message = ConversationRepository.getInstance().getMessage(msgId);
        if (message == null) {
            return;
        }
        message.status = status;
        mainHandler.post(() -> {
            for (ChatMessageListener listener : chatMessageListeners) {
                listener.onStatusChanged(msgId, status, status == ChatStatus.SEND_FAILED);
            }
        });
    }

    /** A call signal from the other side (see ImManager's CALL_* actions). */
    public void onMediaCallNotify(PbMediaCall.S2CMediaCallNotify notify) {
        IMMediaCallConnectInfo info = IMMediaCallConnectInfo.fromProto(notify);
        if (this == instance) {
            // ImManager runs the calls of the app's client.
            ImManager.getInstance().onCallSignal(info, notify.getAction());
        }
        mainHandler.post(() -> {
            for (MediaCallListener listener : mediaCallListeners) {
                switch (notify.getAction()) {
                    case ImManager.CALL_START:
                        listener.onConnecting(info);
                        break;
                    case ImManager.CALL_ACCEPT:
                        IMMediaCallAcceptedInfo accepted = new IMMediaCallAcceptedInfo();
                        accepted.uid = info.fromUin;
                        accepted.roomId = info.roomId;
                        listener.onAccepted(accepted);
                        listener.onConnected(info);
                        break;
                    default:
                        IMMediaCallFinishInfo finish = new IMMediaCallFinishInfo();
                        finish.uid = info.fromUin;
                        finish.roomId = info.roomId;
                        finish.duration = info.duration;
                        finish.msgType = notify.getAction() == ImManager.CALL_DECLINE ? IMMediaCallMsgType.DECLINE_BY
                                : notify.getAction() == ImManager.CALL_CANCEL ? IMMediaCallMsgType.CANCEL_BY
                                : IMMediaCallMsgType.END;
                        listener.onFinish(finish);
                }
            }
        });
    }

    /** The server's reply to a call signal: prepared, or refused (callee offline). */
    public void onMediaCallRsp(PbMediaCall.S2CMediaCallRsp rsp) {
        mainHandler.post(() -> {
            for (MediaCallListener listener : mediaCallListeners) {
                if (rsp.getCode() == 0) {
                    IMMediaCallPreparedInfo prepared = new IMMediaCallPreparedInfo();
                    prepared.roomId = rsp.getRoomId();
                    listener.onPrepared(prepared);
                } else {
                    IMMediaCallErrorInfo error = new IMMediaCallErrorInfo();
                    error.code = rsp.getCode();
                    error.error = IMMediaCallError.valueOf(rsp.getCode());
                    listener.onError(error);
                }
            }
        });
    }

    /** Answer of a call permission poll; a call the payer can no longer pay for is ended. */
    public void onMediaCallPermission(PbMediaCall.S2CMediaCallPermissionRsp rsp) {
        IMMediaCallPermissionInfo info = new IMMediaCallPermissionInfo();
        info.callId = rsp.getCallId();
        info.error = IMMediaCallError.valueOf(rsp.getCode());
        info.leftTime = rsp.getLeftTime();
        if (info.error == IMMediaCallError.MEDIA_CALL_START) {
            ImManager.getInstance().startCallTimer();
        } else if (info.error == IMMediaCallError.INSUFFICIENT_BALANCE) {
            ImManager.getInstance().stopPermissionCheck();
            ImManager.getInstance().endCurrentCall();
        }
        mainHandler.post(() -> {
            for (MediaCallListener listener : mediaCallListeners) {
                listener.onPermission(info);
            }
        });
    }

    /** Answer of a live video permission poll; the poll stops when the viewer can no longer pay. */
    public void onLivePermission(PbLiveConnect.S2CLiveConnectPermissionRsp rsp) {
        IMLiveVideoPermissionRsp info = IMLiveVideoPermissionRsp.fromProto(rsp);
        if (info.error == IMMediaCallError.INSUFFICIENT_BALANCE) {
            ImManager.getInstance().stopLiveTimer();
        }
        mainHandler.post(() -> {
            for (LiveVideoCallListener listener : liveVideoListeners) {
                listener.onPermissionRsp(info);
            }
        });
    }

    /** A live video call signal from the other side: 2306 connect, 2326 accept, 2323 cancel, 2313 close. */
    public void onLiveConnectNotify(int cmd, PbLiveConnect.S2CLiveConnectNotify notify) {
        if (this == instance && cmd == 2326) {
            // The viewer pays for the session from the anchor's accept on.
            ImManager.getInstance().startLiveTimer(String.valueOf(notify.getRoomId()), 0);
        }
        mainHandler.post(() -> {
            for (LiveVideoCallListener listener : liveVideoListeners) {
                if (cmd == 2306) {
                    IMLiveVideoConnectNotify info = new IMLiveVideoConnectNotify();
                    info.fromUin = notify.getFromUin();
                    info.roomId = notify.getRoomId();
                    info.streamId = notify.getStreamId();
                    listener.onConnectNotify(info);
                } else if (cmd == 2326) {
                    IMLiveVideoAcceptNotify info = new IMLiveVideoAcceptNotify();
                    info.fromUin = notify.getFromUin();
                    info.roomId = notify.getRoomId();
                    info.streamId = notify.getStreamId();
                    listener.onAccepted(info);
                } else if (cmd == 2323) {
                    IMLiveVideoCancelNotify info = new IMLiveVideoCancelNotify();
                    info.fromUin = notify.getFromUin();
                    info.roomId = notify.getRoomId();
                    listener.onCancelNotify(info);
                } else {
                    IMLiveVideoCloseNotify info = new IMLiveVideoCloseNotify();
                    info.fromUin = notify.getFromUin();
                    info.roomId = notify.getRoomId();
                    listener.onCloseNotify(info);
                }
            }
        });
    }

    /** Gets the total unread count when it changes. */
    public interface UnreadCountListener {
        void onUnreadCount(int unreadNum);
    }

    /** Hands audio-room messages to the IMLiveMsgListeners on the main thread. */
    public class LiveDispatcher {

        public void dispatchMessage(LiveMessage message) {
            mainHandler.post(() -> {
                for (IMLiveMsgListener listener : liveMsgListeners) {
                    listener.onLiveMessage(message);
                }
            });
        }
    }
}
