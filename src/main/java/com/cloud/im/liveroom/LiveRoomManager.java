/*
 * Singleton entry point for sending live-room actions. Each send method checks that a user is
 * logged in, builds a LiveMessage with LiveMessageBuilder and hands it to IMClient, while
 * enterRoom sends a raw enter-room frame. It also keeps a per-type permission flag map, an LRU
 * cache of messages by id and a single room-action listener. It holds at most one
 * LivePermissionTimer, which startPermissionTimer replaces under the instance lock.
 */
package com.cloud.im.liveroom;

import android.util.LruCache;

import androidx.annotation.NonNull;

import com.cloud.im.IMClient;
import com.cloud.im.LiveMessageBuilder;
import com.cloud.im.util.CollectionUtils;
import com.cloud.im.util.IMLogger;
import com.cloud.im.util.IMSession;
import com.cloud.im.liveperm.LivePermissionTimer;
import com.cloud.im.model.live.AtUserInfo;
import com.cloud.im.model.live.AudioRoomInfoModel;
import com.cloud.im.model.live.LiveMessage;
import com.cloud.im.parser.FrameFactory;
import com.cloud.im.proto.PbFrame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveRoomManager {
    

    public boolean hasPermission(int messageType) {
        // A type never set, or set to false, yields false; the null check avoids unboxing a
        // missing entry.
        Boolean result = permissionMap.get(messageType);
        return result != null && result;
    }

    public boolean isValidPermissionType(int permissionType) {
        // Nine types, 0 through 8, the same range initPermissionMap fills; setPermission itself
        // does not check it.
        return permissionType >= 0 && permissionType <= 8;
    }

    public boolean isSelfMessage(LiveMessage message) {
        return message != null && message.fromUin == IMClient.getInstance().getUin();
    }

    public boolean checkUserMissing() {
        // Every send method calls this first and returns without sending when it reports true, so
        // calls made before login are dropped with only an error log.
        if (CollectionUtils.isEmpty(IMClient.getInstance().getUser())) {
            IMLogger.e("chat", "user is null");
            return true;
        }
        return false;
    }

    public void enterRoom(long roomId, int liveType) {
        if (checkUserMissing()) {
            return;
        }
        
        PbFrame.Frame frame = FrameFactory.buildEnterRoom(
            IMSession.get(),
            IMClient.getInstance().getUser(),
            roomId,
            liveType
        );
        IMClient.getInstance().sendFrame(frame, null);
        IMLogger.d("live room", "进入房间 roomId=" + roomId);
    }

    public void sendRoomEvent(long roomId, String emojiPath, int emojiCount) {
        if (checkUserMissing()) {
            return;
        }
        
        LiveMessageBuilder builder = LiveMessageBuilder.create(roomId);
        builder.emoji(emojiPath, emojiCount);
        LiveMessage message = builder.toMessage();
        IMClient.getInstance().sendLiveMessage(message, roomId);
    }

    public void sendRoomMembers(@NonNull AudioRoomInfoModel roomInfo, List<Long> accountList) {
        if (checkUserMissing()) {
            return;
        }
        
        // Unlike sendRoomEvent and sendRoomMemberList, the invite is sent only while connected;
        // otherwise it is dropped silently.
        if (IMClient.getInstance().isConnected()) {
            LiveMessageBuilder builder = LiveMessageBuilder.create(roomInfo.roomId);
            builder.inviteEnterRoom(roomInfo, accountList);
            LiveMessage message = builder.toMessage();
            IMClient.getInstance().sendLiveMessage(message, roomInfo.roomId);
        }
    }

    public void sendRoomMembersWithType(@NonNull AudioRoomInfoModel roomInfo, List<Long> accountList, int type) {
        if (checkUserMissing()) {
            return;
        }
        
        if (IMClient.getInstance().isConnected()) {
            LiveMessageBuilder builder = LiveMessageBuilder.create(roomInfo.roomId);
            // Same as sendRoomMembers but builds a seat invitation, with type passed to the
            // builder unchanged.
            builder.inviteEnterSeat(roomInfo, accountList, type);
            LiveMessage message = builder.toMessage();
            IMClient.getInstance().sendLiveMessage(message, roomInfo.roomId);
        }
    }

    public void sendRoomMemberList(long roomId, String content, List<AtUserInfo> memberList) {
        if (checkUserMissing()) {
            return;
        }
        
        LiveMessageBuilder builder = LiveMessageBuilder.create(roomId);
        builder.text(content, memberList);
        LiveMessage message = builder.toMessage();
        IMClient.getInstance().sendLiveMessage(message, roomId);
    }

    public void sendRoomLeaveNotice(long roomId, String content) {
        if (checkUserMissing()) {
            return;
        }

        // The connection check applies even though the notice never leaves the device.
        if (IMClient.getInstance().isConnected()) {
            LiveMessageBuilder builder = LiveMessageBuilder.create(roomId);
            builder.text(content, new ArrayList<>());
            LiveMessage message = builder.toMessage();
            // Set after toMessage(), so it overrides whatever user type the builder assigned.
            message.fromUserType = 2;
            // Delivered locally instead of being sent to the server
            IMClient.getInstance().getLiveDispatcher().dispatchMessage(message);
        }
    }

    /**
     * Holds at most 128 messages keyed by msgId; beyond that the least recently used entry is
     * evicted.
     */
    private final LruCache<String, LiveMessage> roomCache;
    private RoomListener roomListener;
    private Map<Integer, Boolean> permissionMap = new HashMap<>();
    private LivePermissionTimer permissionTimer;
    private static volatile LiveRoomManager instance;

    private LiveRoomManager() {
        this.roomCache = new LruCache<>(128);
    }

    public static LiveRoomManager getInstance() {
        if (instance == null) {
            synchronized (LiveRoomManager.class) {
                if (instance == null) {
                    instance = new LiveRoomManager();
                }
            }
        }
        return instance;
    }

    public void cacheRoom(LiveMessage message) {
        roomCache.put(message.msgId, message);
    }

    public LiveMessage getCachedRoom(String msgId) {
        return roomCache.get(msgId);
    }

    public void notifyRoomAction(int action) {
        if (roomListener != null) {
            roomListener.onAction(action);
        }
    }

    public void setRoomListener(RoomListener roomListener) {
        this.roomListener = roomListener;
    }

    public void setPermission(int messageType, boolean permission) {
        permissionMap.put(messageType, permission);
    }

    public synchronized void startPermissionTimer(long roomId, long userId, int liveType) {
        // Stopping first keeps at most one timer running. Both methods are synchronized, so a
        // start and a stop from different threads cannot interleave.
        stopPermissionTimer();
        IMLogger.d("live permission", "start permission timer");
        // The timer's constructor takes userId before roomId.
        permissionTimer = new LivePermissionTimer(userId, roomId, liveType);
    }

    public synchronized void stopPermissionTimer() {
        // Does nothing when no timer is running, so it may be called repeatedly.
        if (permissionTimer != null) {
            permissionTimer.cancel();
            permissionTimer = null;
            IMLogger.d("live permission", "stop permission timer");
        }
    }

    public interface RoomListener {
        /**
         * Receives the int passed to notifyRoomAction; only one listener is kept, and
         * setRoomListener replaces it.
         */
        void onAction(int messageType);
    }

    public void initPermissionMap() {
        // Resets types 0 to 8 to false, matching isValidPermissionType; entries for other types
        // are left as they are.
        for (int i = 0; i < 9; i++) {
            permissionMap.put(i, false);
        }
    }
}
