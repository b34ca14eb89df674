/*
 * Supplies fallback answers for the ClientApi queries: English labels for chat, call, live-room
 * and tips texts, and callbacks that complete at once with empty lists, code 0 for version checks,
 * or failure for uploads and translation. Session id and foreground state are read live from
 * IMSession and ImManager, while events and tracking are only logged. The class holds no fields,
 * so its methods can be called in any order and from any thread.
 */
package com.cloud.im.socket;

import com.cloud.im.http.IMHttpCallback;
import com.cloud.im.http.IMProgressCallback;
import com.cloud.im.http.model.IMFileBean;
import com.cloud.im.http.model.IMImageBean;
import com.cloud.im.liveroom.ImManager;
import com.cloud.im.model.liveroom.IMLiveRoomContent;
import com.cloud.im.model.mediacall.IMMediaCallMsgType;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.message.TipsType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.socket.api.ClientApi;
import com.cloud.im.util.IMLogger;
import com.cloud.im.util.IMSession;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

/**
 * The ClientApi used until the host app sets its own through AppSettings.Builder.setAppConfig:
 * plain English message texts, no push tokens, no uploads.
 */
public class DefaultClientApi implements ClientApi {

    @Override
    public String getAppKey() {
        return "im";
    }

    @Override
    public String getSessionId() {
        return IMSession.get().getSessionId();
    }

    @Override
    public String getDeviceId() {
        return android.os.Build.SERIAL;
    }

    @Override
    public int getNetworkType() {
        return 1;
    }

    @Override
    public String buildChatMessage(ChatType chatType, ChatMessage chatMessage) {
        // Text kinds return the message body itself, or "" when no message is passed; the other
        // kinds never read chatMessage, so null is fine for them.
        switch (chatType) {
            case TEXT:
            case TYPING_TEXT:
                return chatMessage == null ? "" : chatMessage.content;
            case IMAGE:
            case PRIVACY_PIC:
                return "[Photo]";
            case VOICE:
                return "[Voice]";
            case GIFT:
            case GIFT_GLOBAL:
                return "[Gift]";
            case GIFT_REQUEST:
                return "[Gift request]";
            case SAY_HI:
                return "Hi";
            default:
                // Any other kind gets its enum name in lower case in brackets, so a constant named
                // FOO gives "[foo]"; Locale.ENGLISH keeps the lower-casing the same whatever the
                // device locale is.
                return "[" + chatType.name().toLowerCase(Locale.ENGLISH) + "]";
        }
    }

    /** duration: the call's clock in ms, as the call screen hands it to ImManager.endCall. */
    @Override
    public String buildMediaCallMessage(IMMediaCallType callType, IMMediaCallMsgType msgType, int duration, boolean isAnchor) {
        switch (msgType) {
            case END:
                // Minutes are whole minutes of the total and do not wrap at 60, and seconds are
                // the remainder, so 125000 ms gives "Duration 02:05" and 3725000 ms gives
                // "Duration 62:05".
                return String.format(Locale.ENGLISH, "Duration %02d:%02d", duration / 60000, duration / 1000 % 60);
            case DECLINE:
            case DECLINE_BY:
                return "Declined";
            case CANCEL:
            case CANCEL_BY:
                return "Cancelled";
            case NOT_ANSWER:
            case NOT_ANSWER_BY:
                return "No answer";
            case FAILED:
                return "Failed";
            default:
                return "";
        }
    }

    @Override
    public String buildLiveRoomMessage(IMLiveRoomContent liveRoomContent) {
        switch (liveRoomContent) {
            case ENTER_ROOM:
                return "joined the room";
            case FOLLOWED:
                return "followed the host";
            case NEW_MESSAGE:
                return "new messages";
            default:
                return "";
        }
    }

    @Override
    public String getMediaCallName(IMMediaCallType callType) {
        // Every type other than VOICE, null included, is labelled a video call.
        return callType == IMMediaCallType.VOICE ? "[Voice call]" : "[Video call]";
    }

    @Override
    public void checkVersion(String version, int platform, StatusCallback callback) {
        // The callback runs synchronously on the caller's thread before this method returns.
        callback.onCode(0);
    }

    @Override
    public boolean isPushEnabled() {
        return false;
    }

    @Override
    public String getXiaomiToken() {
        return "";
    }

    @Override
    public String getHuaweiToken() {
        return "";
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Override
    public String getTipsText(TipsType tipsType) {
        // Only BLOCKED has a text; every other tips type yields "".
        return tipsType == TipsType.BLOCKED ? "You have blocked this user" : "";
    }

    @Override
    public boolean setMuted(boolean forced) {
        return false;
    }

    @Override
    public boolean isForeground() {
        // Delegates to ImManager's own foreground tracking rather than keeping a flag here.
        return ImManager.getInstance().isForeground();
    }

    @Override
    public void reportEvent(String eventName, String eventCode, Map<String, String> params) {
        IMLogger.d("event", eventName + " " + eventCode + " " + params);
    }

    @Override
    public void trackEvent(IMSTracker imsTracker, IMSTracker.TrackType trackType, IMSTracker.TrackResult ack) {
        IMLogger.d("track", trackType + " " + ack);
    }

    @Override
    public int getRetryCount() {
        // NettyConnection.scheduleResend reads this value: with 3, a frame sent with retry goes
        // out once plus up to 3 resends before the client is told it failed.
        return 3;
    }

    @Override
    public void queryIds(long timestamp, IdsCallback callback) {
        // Each callback gets a fresh empty list at once, so callers continue as if the server had
        // nothing to return.
        callback.onIds(new ArrayList<>());
    }

    @Override
    public void requestGifts(GiftsCallback callback) {
        callback.onGifts(new ArrayList<>());
    }

    @Override
    public void uploadImage(String filePath, IMHttpCallback<IMImageBean> callback, IMProgressCallback progressQueue) {
        // Fails at once with code -1 without touching the file, and progressQueue is never called.
        callback.onFailed(-1, "no upload host", null);
    }

    @Override
    public void uploadFile(String filePath, IMHttpCallback<IMFileBean> callback, IMProgressCallback progressQueue) {
        callback.onFailed(-1, "no upload host", null);
    }

    @Override
    public void translate(String text, int userType, StatusCallback callback) {
        // Translation always reports -1 at once, on the caller's thread.
        callback.onCode(-1);
    }

    @Override
    public boolean isRegistered() {
        return true;
    }
}
