/*
 * Sends a heartbeat frame on a fixed interval from the Timer's own background thread, skipping
 * ticks while the connection is not connected. Each send time is kept in lastBeat for the interval
 * log and also passed to IMSTracker. Construction starts the schedule at once. Cancel stops the
 * task and then the timer thread, after which this timer cannot schedule again.
 */
package com.cloud.im.socket.netty;

import com.cloud.im.AppSettings;
import com.cloud.im.util.IMLogger;
import com.cloud.im.parser.FrameFactory;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.socket.IMSTracker;
import com.cloud.im.socket.api.Connection;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 心跳定时器
 *
 * 每隔 AppSettings.heartbeatInterval 毫秒发送一个心跳包。
 */
public class HeartbeatTimer extends Timer {

    private Connection connection;
    /** 心跳定时任务 */
    private HeartbeatTask task;
    /** 上次发送心跳的时间戳 */
    private long lastBeat;

    public HeartbeatTimer(Connection connection) {
        this.connection = connection;
        this.task = new HeartbeatTask();
        // 立即开始，循环执行
        this.schedule(task, 0, AppSettings.heartbeatInterval);
        this.lastBeat = System.currentTimeMillis();
    }

    @Override
    public void cancel() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        super.cancel();
    }

    /**
     * 心跳任务
     *
     * 连接可用时构建心跳帧发送给服务端，并记录发送时间。
     */
    private class HeartbeatTask extends TimerTask {
        @Override
        public void run() {
            // When disconnected the tick does nothing and lastBeat stays put, so the next logged
            // interval spans the skipped ticks; e.g. with a 30000 ms interval and one skipped tick
            // it logs about 60000ms.
            if (connection.isConnected()) {
                PbFrame.Frame heartbeat = FrameFactory.buildHeartbeat();
                IMLogger.log("heartbeat report",
                    "发送心跳消息, 当前心跳间隔为: " +
                    (System.currentTimeMillis() - lastBeat) + "ms");
                connection.send(heartbeat, null);
                lastBeat = System.currentTimeMillis();
                IMSTracker.getInstance().setHeartbeatTime(System.currentTimeMillis());
            }
        }
    }
}
