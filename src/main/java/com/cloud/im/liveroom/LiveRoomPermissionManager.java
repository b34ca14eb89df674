/*
 * Singleton that sends live-room chat, gift, welcome and anchor leave/back messages through
 * IMClient, each only after checking that a user is logged in. It also owns the message-id cache
 * LiveRoomDispatcher uses to detect repeated messages. enterRoom and exitRoom manage a single
 * LiveRoomPermissionTimer under the instance lock, so at most one runs. Neither sends anything to
 * the room or checks the login.
 */
package com.cloud.im.liveroom;

import android.util.LruCache;

import com.cloud.im.IMClient;
import com.cloud.im.RoomMessageBuilder;
import com.cloud.im.user.UserInfo;
import com.cloud.im.util.CollectionUtils;
import com.cloud.im.util.IMLogger;
import com.cloud.im.http.model.IMLiveRoomGiftBean;
import com.cloud.im.liveroomperm.LiveRoomPermissionTimer;
import com.cloud.im.model.liveroom.AtUserInfoModel;
import com.cloud.im.model.liveroom.IMLiveRoomMsgType;
import com.cloud.im.model.liveroom.LiveMessage;

import java.util.List;

public class LiveRoomPermissionManager {
    /**
     * LRU of up to 128 messages keyed by msgId, filled by LiveRoomDispatcher with the user's own
     * messages and read there to spot repeats.
     */
    private final LruCache<String, LiveMessage> roomCache;
    private LiveRoomPermissionTimer permissionTimer;

    private static volatile LiveRoomPermissionManager instance;

    private LiveRoomPermissionManager() {
        this.roomCache = new LruCache<>(128);
    }

    public static LiveRoomPermissionManager getInstance() {
        if (instance == null) {
            synchronized (LiveRoomPermissionManager.class) {
                if (instance == null) {
                    instance = new LiveRoomPermissionManager();
                }
            }
        }
        return instance;
    }

    public void cacheRoom(LiveMessage message) {
        // LruCache rejects null keys and values, so message and its msgId must be non-null.
        roomCache.put(message.msgId, message);
    }

    public LiveMessage getCachedRoom(String msgId) {
        return roomCache.get(msgId);
    }

    public boolean isSelfMessage(LiveMessage message) {
        return message != null && message.fromUin == IMClient.getInstance().getUin();
    }

    public boolean checkUserMissing() {
        // All send methods return early when this reports true, dropping the request after an
        // error log.
        if (CollectionUtils.isEmpty(IMClient.getInstance().getUser())) {
            IMLogger.e("chat", "user is null");
            return true;
        }
        return false;
    }

    public void requestGift(long roomId, long toUin, UserInfo toUserInfo, IMLiveRoomGiftBean gift) {
        if (checkUserMissing()) {
            return;
        }
        
        RoomMessageBuilder builder = RoomMessageBuilder.create(roomId);
        builder.giftRequest(roomId, toUin, toUserInfo, gift);
        LiveMessage message = builder.toMessage();
        // Gift requests, chat, gifts and the anchor leave/back commands go through
        // sendLiveRoomMessage; only sendWelcome uses sendLiveRoomNotice.
        IMClient.getInstance().sendLiveRoomMessage(message, roomId);
    }

    public void sendWelcome(long roomId, String content) {
        if (checkUserMissing()) {
            return;
        }
        
        RoomMessageBuilder builder = RoomMessageBuilder.create(roomId);
        builder.welcome(content);
        LiveMessage message = builder.toMessage();
        IMClient.getInstance().sendLiveRoomNotice(message, roomId);
    }

    public void leaveRoom(long roomId) {
        if (checkUserMissing()) {
            return;
        }
        
        RoomMessageBuilder builder = RoomMessageBuilder.create(roomId);
        // Only tells the room the anchor left; the permission timer keeps running until exitRoom
        // is called.
        builder.cmd(IMLiveRoomMsgType.LIVE_ANCHOR_LEAVE);
        LiveMessage message = builder.toMessage();
        IMClient.getInstance().sendLiveRoomMessage(message, roomId);
        IMLogger.d("live room", "离开直播间 roomId=" + roomId);
    }

    public void backToRoom(long roomId) {
        if (checkUserMissing()) {
            return;
        }
        
        RoomMessageBuilder builder = RoomMessageBuilder.create(roomId);
        // Counterpart of leaveRoom with LIVE_ANCHOR_BACK; it does not restart the permission timer
        // either.
        builder.cmd(IMLiveRoomMsgType.LIVE_ANCHOR_BACK);
        LiveMessage message = builder.toMessage();
        IMClient.getInstance().sendLiveRoomMessage(message, roomId);
        IMLogger.d("live room", "返回直播间 roomId=" + roomId);
    }

    public void sendMessage(long roomId, String content, List<AtUserInfoModel> memberList) {
        if (checkUserMissing()) {
            return;
        }
        
        RoomMessageBuilder builder = RoomMessageBuilder.create(roomId);
        builder.text(content, memberList);
        LiveMessage message = builder.toMessage();
        IMClient.getInstance().sendLiveRoomMessage(message, roomId);
    }

    public void sendGift(long roomId, long toUin, UserInfo toUserInfo, IMLiveRoomGiftBean gift, int giftCount) {
        if (checkUserMissing()) {
            return;
        }
        
        RoomMessageBuilder builder = RoomMessageBuilder.create(roomId);
        // giftCount goes to the builder with the gift, whereas requestGift builds a gift request
        // without a count.
        builder.gift(roomId, toUin, toUserInfo, gift, giftCount);
        LiveMessage message = builder.toMessage();
        IMClient.getInstance().sendLiveRoomMessage(message, roomId);
    }

    public synchronized void enterRoom(long roomId, long userId, int eventType) {
        // Stopping any current timer first keeps at most one running; the new timer takes roomId,
        // then userId.
        exitRoom();
        IMLogger.d("live room permission", "start permission timer");
        permissionTimer = new LiveRoomPermissionTimer(roomId, userId);
    }

    public synchronized void exitRoom() {
        // Does nothing when no timer exists, so repeated calls are harmless.
        if (permissionTimer != null) {
            permissionTimer.cancel();
            permissionTimer = null;
            IMLogger.d("live room permission", "stop permission timer");
        }
    }
}
