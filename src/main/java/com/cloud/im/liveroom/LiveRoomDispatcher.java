/*
 * Delivers incoming live-room messages for the current room to registered listeners on the Android
 * main thread, as a process-wide singleton. dispatchMessage drops messages for other rooms and
 * uses LiveRoomPermissionManager's message cache to spot repeats. It caches the user's own
 * messages on first sight and posts each new message to every RoomMsgListener. A repeated gift
 * message becomes a gift-change command for RoomCmdListeners instead. releaseExecutor tears the
 * singleton down so the next getInstance builds a fresh one.
 */
package com.cloud.im.liveroom;

import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.cloud.im.RoomCmdListener;
import com.cloud.im.RoomMsgListener;
import com.cloud.im.util.IMLogger;
import com.cloud.im.model.liveroom.IMLiveRoomCmdType;
import com.cloud.im.model.liveroom.IMLiveRoomMsgType;
import com.cloud.im.model.liveroom.LiveMessage;
import com.cloud.im.model.liveroom.LiveSendGiftNotice;
import com.cloud.im.model.liveroom.TopGiftSummary;
import com.cloud.im.socket.api.Connection;
import com.cloud.im.socket.api.EventSink;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LiveRoomDispatcher implements EventSink {


    @Override
    public void addListener(RoomCmdListener listener) {
        messageListeners.add(listener);
    }

    @Override
    public void removeListener(RoomCmdListener listener) {
        messageListeners.remove(listener);
    }

    @Override
    public void removeHandler(RoomMsgListener listener) {
        roomListeners.remove(listener);
    }

    @Override
    public void addHandler(RoomMsgListener listener) {
        roomListeners.add(listener);
    }

    @Override
    public void dispatchMessage(LiveMessage message) {
        // currentRoomId starts at -1, so until setRoomId is called only messages carrying room id
        // -1 get through. For example, with room 42 set, a message for room 43 is dropped here.
        if (message.roomId != currentRoomId) {
            return;
        }

        // Already handled message: only a gift change is forwarded
        if (LiveRoomPermissionManager.getInstance().getCachedRoom(message.msgId) != null) {
            // A repeat that is a gift with a LiveSendGiftNotice payload becomes a gift-change
            // summary for every command listener; any other repeat is dropped without reaching
            // message listeners.
            if (message.msgType == IMLiveRoomMsgType.GIFT && message.extData instanceof LiveSendGiftNotice) {
                for (RoomCmdListener listener : messageListeners) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onRoomCmd(IMLiveRoomCmdType.IMLiveRoomGiftChange, 
                                TopGiftSummary.fromGiftNotice((LiveSendGiftNotice) message.extData));
                        }
                    });
                }
            }
            return;
        }

        if (LiveRoomPermissionManager.getInstance().isSelfMessage(message)) {
            IMLogger.d("live room dispatcher", "发送直播间消息: roomId=" + message.roomId + " msgType=" + message.msgType);
            // Caching own messages by msgId sends a later message with the same msgId down the
            // repeat branch above. Messages from others are not cached, so their repeats are
            // delivered again.
            LiveRoomPermissionManager.getInstance().cacheRoom(message);
        } else {
            IMLogger.d("live room dispatcher", "收到直播间消息: roomId=" + message.roomId + " msgType=" + message.msgType);
        }

        for (RoomMsgListener listener : roomListeners) {
            // Posting to the main looper means listeners run on the UI thread after
            // dispatchMessage returns, in list order.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onRoomMsg(message);
                }
            });
        }
    }

    @Override
    public void setRoomId(long roomId) {
        this.currentRoomId = roomId;
    }

    @Override
    public long getRoomId() {
        return currentRoomId;
    }

    private ExecutorService executor;
    private List<RoomMsgListener> roomListeners = new ArrayList<>();
    private List<RoomCmdListener> messageListeners = new ArrayList<>();
    private Handler mainHandler;
    private long currentRoomId;
    private static volatile LiveRoomDispatcher instance;

    private LiveRoomDispatcher(Connection connection) {
        LruCache<String, LiveMessage> lruCache = new LruCache<>(128);
        mainHandler = new Handler(Looper.getMainLooper());
        currentRoomId = -1;
        initExecutor();
    }

    /**
     * Double-checked locking on the volatile field. The connection argument is passed only on the
     * call that creates the instance; later calls return the existing dispatcher unchanged.
     */
    public static LiveRoomDispatcher getInstance(Connection connection) {
        if (instance == null) {
            synchronized (LiveRoomDispatcher.class) {
                if (instance == null) {
                    instance = new LiveRoomDispatcher(connection);
                }
            }
        }
        return instance;
    }

    private void initExecutor() {
        releaseExecutor();
        executor = Executors.newFixedThreadPool(1);
    }

    public void releaseExecutor() {
        ExecutorService executorService = executor;
        if (executorService != null) {
            try {
                executorService.shutdownNow();
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                executor = null;
                // Clearing the singleton means the next getInstance creates a new dispatcher with
                // empty listener lists and room id -1. This happens only when an executor was
                // still set, so a second release call does nothing.
                instance = null;
            }
        }
    }
}
