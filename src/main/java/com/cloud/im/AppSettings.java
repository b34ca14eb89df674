package com.cloud.im;

import com.cloud.im.model.liveroom.IMLiveRoomContent;
import com.cloud.im.model.mediacall.IMMediaCallMsgType;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.message.TipsType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.socket.DefaultClientApi;
import com.cloud.im.socket.api.ClientApi;
import com.cloud.im.util.IMSession;

import java.util.Locale;

/**
 * Settings of the IM library: timer periods in ms, the host app's ClientApi and the API host.
 * The Builder's setters apply at once.
 */
public class AppSettings {

    public static long heartbeatInterval = 30_000;
    public static long pollInterval = 10_000;
    public static long requestInterval = 15_000;
    /** How long a frame sent with sendWithAck waits for its acknowledgement before a resend. */
    public static long ackTimeout = 5_000;
    public static long reconnectDelay = 2_000;
    public static String apiUrl;
    public static ClientApi clientApi = new DefaultClientApi();
    private static Boolean statusHidden;

    public static Builder builder() {
        return new Builder();
    }

    /** Sets the library's settings. */
    public static class Builder {

        public Builder setAppConfig(ClientApi api) {
            clientApi = api;
            return this;
        }

        public Builder setSession(IMSession session) {
            IMSession.set(session);
            return this;
        }

        public Builder setApiUrl(String url) {
            apiUrl = url;
            return this;
        }

        public Builder setStatusHidden(boolean hidden) {
            statusHidden = hidden;
            return this;
        }
    }

    /** Texts of messages, made by the host app's ClientApi. */
    public static class MsgContentFormatter {

        public static String getMsgContent(ChatType type, ChatMessage message) {
            return clientApi.buildChatMessage(type, message);
        }

        public static String getTipsContent(TipsType type) {
            return clientApi.getTipsText(type);
        }

        public static String getMediaCallDesc(IMMediaCallType type, IMMediaCallMsgType msgType, int duration, boolean isAnchor) {
            return clientApi.buildMediaCallMessage(type, msgType, duration, isAnchor);
        }

        public static String getMediaCallContent(IMMediaCallType type) {
            return clientApi.getMediaCallName(type);
        }

        public static String getContentText(IMLiveRoomContent content) {
            return clientApi.buildLiveRoomMessage(content);
        }

        public static String format(IMLiveRoomContent content) {
            return getContentText(content);
        }

        public static String getTargetLanguage() {
            return Locale.getDefault().getLanguage();
        }

        public static void translate(String text, int userType, ClientApi.StatusCallback callback) {
            clientApi.translate(text, userType, callback);
        }

        /** Whether a call holds the camera; the live room's preview waits while one does. */
        public static boolean isCameraBusy() {
            return com.cloud.im.liveroom.ImManager.getInstance().getCallTargetUid() != 0;
        }

        /** Whether the live room may start the camera preview. */
        public static boolean isEnabled() {
            return !isCameraBusy();
        }

        /** Whether the user hides the online status; defValue until it was set. */
        public static boolean isStatusHidden(boolean defValue) {
            return statusHidden != null ? statusHidden : defValue;
        }
    }
}
