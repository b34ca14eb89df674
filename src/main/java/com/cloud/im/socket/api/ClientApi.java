package com.cloud.im.socket.api;

import com.cloud.im.http.IMHttpCallback;
import com.cloud.im.http.IMProgressCallback;
import com.cloud.im.http.model.IMFileBean;
import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.http.model.IMImageBean;
import com.cloud.im.model.liveroom.IMLiveRoomContent;
import com.cloud.im.model.mediacall.IMMediaCallMsgType;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.message.TipsType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.socket.IMSTracker;

import java.util.List;
import java.util.Map;

/**
 * 客户端相关能力提供者接口
 */
public interface ClientApi {

    String getAppKey();

    String getSessionId();

    String getDeviceId();

    int getNetworkType();

    String buildChatMessage(ChatType chatType, ChatMessage chatMessage);

    String buildMediaCallMessage(IMMediaCallType callType, IMMediaCallMsgType msgType, int showErr, boolean isCancel);

    String buildLiveRoomMessage(IMLiveRoomContent liveRoomContent);

    String getMediaCallName(IMMediaCallType callType);

    /**
     * The result comes back through StatusCallback, which has separate methods for a status code
     * and a status text.
     */
    void checkVersion(String version, int platform, StatusCallback callback);

    /**
     * Translates a chat text on the server: onText with the translation, or onCode with the gem
     * price of translation when the user has not bought it (0 or less for other failures).
     */
    void translate(String text, int userType, StatusCallback callback);

    boolean isPushEnabled();

    String getXiaomiToken();

    String getHuaweiToken();

    boolean isDebugMode();

    String getTipsText(TipsType tipsType);

    boolean setMuted(boolean forced);

    boolean isForeground();

    void reportEvent(String eventName, String eventCode, Map<String, String> params);

    void trackEvent(IMSTracker imsTracker, IMSTracker.TrackType trackType, IMSTracker.TrackResult ack);

    int getRetryCount();

    /**
     * The ids come back through IdsCallback, not as a return value.
     */
    void queryIds(long timestamp, IdsCallback callback);

    void requestGifts(GiftsCallback callback);

    /**
     * Upload progress goes to the IMProgressCallback and the result to the IMHttpCallback.
     * uploadFile works the same way but delivers an IMFileBean.
     */
    void uploadImage(String filePath, IMHttpCallback<IMImageBean> callback, IMProgressCallback progressQueue);

    void uploadFile(String filePath, IMHttpCallback<IMFileBean> callback, IMProgressCallback progressQueue);

    boolean isRegistered();

    /** Whether the user is in a call (or, with inLive, also in a live room): a new call is not taken. */
    default boolean isBusy(boolean inLive) {
        return false;
    }

    /** Whether the user is in a live room. */
    default boolean isInLive() {
        return false;
    }

    interface IdsCallback {
        void onIds(List<Long> ids);
    }

    interface GiftsCallback {
        void onGifts(List<IMGiftBean> gifts);
    }

    interface StatusCallback {
        void onCode(int statusCode);
        void onText(String statusText);
    }
}
