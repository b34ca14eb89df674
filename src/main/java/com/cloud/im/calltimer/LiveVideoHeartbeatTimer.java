/*
 * Repeatedly sends a live-video heartbeat frame for one room over the IM socket and records each
 * send time with the socket tracker. The constructor starts the schedule itself, so creating the
 * object starts heartbeats and cancel() is the way to stop them.
 */
package com.cloud.im.calltimer;

import com.cloud.im.AppSettings;
import com.cloud.im.IMClient;
import com.cloud.im.util.IMLogger;
import com.cloud.im.util.IMSession;
import com.cloud.im.parser.FrameFactory;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.socket.IMSTracker;

import java.util.Timer;
import java.util.TimerTask;

public class LiveVideoHeartbeatTimer extends Timer {
    private int roomId;
    public static volatile boolean running = false;
    private HeartbeatTask heartbeatTask;

    public LiveVideoHeartbeatTimer(int roomId) {
        this.roomId = roomId;
        heartbeatTask = new HeartbeatTask();
        // Delay 0 sends the first heartbeat at once on the timer's own thread, then again every
        // AppSettings.pollInterval milliseconds after each run.
        schedule(heartbeatTask, 0, AppSettings.pollInterval);
    }

    private void sendHeartbeat() {
        PbFrame.Frame frame = FrameFactory.buildLiveVideoHeartbeat(
                IMSession.get(),
                roomId);
        IMClient.getInstance().sendFrame(frame, null);
        IMLogger.log("live video heartbeat", 
            "发送live视频直播心跳请求,间隔 "+(AppSettings.pollInterval/1000)+"s");
        IMSTracker.getInstance().setLiveHeartbeatTime(System.currentTimeMillis());
    }

    @Override
    public void cancel() {
        if (heartbeatTask != null) {
            heartbeatTask.cancel();
            heartbeatTask = null;
        }
        // A cancelled Timer cannot schedule again, so resuming heartbeats needs a new instance.
        super.cancel();
    }

    private class HeartbeatTask extends TimerTask {
        @Override
        public void run() {
            sendHeartbeat();
        }
    }
}
