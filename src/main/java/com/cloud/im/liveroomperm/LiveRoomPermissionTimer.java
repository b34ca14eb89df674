/*
 * Repeatedly sends a live room permission request frame for one room and user. The request model
 * is built once in the constructor. A task then sends a frame built from the current IMSession
 * every AppSettings.requestInterval milliseconds, starting immediately, on the timer's thread.
 * Calling cancel stops that task and shuts the timer down.
 */
package com.cloud.im.liveroomperm;

import com.cloud.im.AppSettings;
import com.cloud.im.IMClient;
import com.cloud.im.util.IMLogger;
import com.cloud.im.util.IMSession;
import com.cloud.im.model.liveroom.LiveRoomSessionModel;
import com.cloud.im.parser.FrameFactory;
import com.cloud.im.proto.PbFrame;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 直播房权限请求发送定时器
 */
public class LiveRoomPermissionTimer extends Timer {

    private LiveRoomSessionModel request;
    private PermissionTask task;

    public LiveRoomPermissionTimer(long roomId, long userId) {
        request = new LiveRoomSessionModel(roomId, userId);

        task = new PermissionTask();
        schedule(task, 0, AppSettings.requestInterval);
    }

    private void sendPermissionRequest() {
        PbFrame.Frame frame = FrameFactory.createLiveRoomPermissionFrame(IMSession.get(), request);
        IMClient.getInstance().sendFrame(frame, null);
        // Integer division gives whole seconds, so a 2500 ms interval is logged as 2s.
        IMLogger.info("live room permission", "发送直播间权限请求, 间隔 " + AppSettings.requestInterval / 1000 + "s");
    }

    @Override
    public void cancel() {
        if (task != null) {
            task.cancel();
            task = null;
        }

        // A cancelled Timer cannot schedule again, so a new instance is needed to resume sending.
        super.cancel();
    }

    private class PermissionTask extends TimerTask {

        @Override
        public void run() {
            sendPermissionRequest();
        }
    }
}
