/*
 * Polls live-video permission for one room, noting each query time with the socket tracker. Each
 * tick sends both a socket frame and an HTTP sync request. Scheduling begins in the constructor
 * and lasts until cancel(), which stops the task and then the timer thread.
 */
package com.cloud.im.calltimer;

import com.cloud.im.AppSettings;
import com.cloud.im.IMClient;
import com.cloud.im.util.IMLogger;
import com.cloud.im.util.IMSession;
import com.cloud.im.http.IMHttpCallback;
import com.cloud.im.http.IMHttpEntity;
import com.cloud.im.http.service.IMApiService;
import com.cloud.im.parser.FrameFactory;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.socket.IMSTracker;

import java.util.Timer;
import java.util.TimerTask;

public class LiveVideoPermissionTimer extends Timer {
    private String roomId;
    private int roomType;
    private LiveVideoQueryTask queryTask;

    public LiveVideoPermissionTimer(String roomId, int roomType) {
        this.roomId = roomId;
        this.roomType = roomType;
        queryTask = new LiveVideoQueryTask();
        // Fixed-delay schedule: the first query runs immediately on the timer thread, each later
        // one pollInterval milliseconds after the previous run.
        schedule(queryTask, 0, AppSettings.pollInterval);
    }

    private void sendPermissionQuery() {
        PbFrame.Frame frame = FrameFactory.buildLiveVideoPermission(
                IMSession.get(),
                roomId,
                roomType);
        IMClient.getInstance().sendFrame(frame, null);
        IMLogger.log("live video permission", 
            "发送live视频权限查询请求,间隔 "+(AppSettings.pollInterval/1000)+"s");
        IMSTracker.getInstance().setPermissionQueryTime(System.currentTimeMillis());
        
        // The HTTP sync goes out alongside the socket frame on every tick, using the current
        // user's uin and token. Its result is only used for logging on failure; a success is
        // discarded.
        IMApiService.getInstance().requestLiveCallSync(
                IMClient.getInstance().getUin(),
                IMClient.getInstance().getUser().getToken(),
                roomId,
                new IMHttpCallback<Object>() {
                    @Override
                    public void onFailed(int errorCode, String errorMessage, String originalData) {
                        IMLogger.log("http", 
                            "live sync code = "+errorCode);
                    }

                    @Override
                    public void onSuccess(IMHttpEntity<Object> response) {
                    }
                });
    }

    @Override
    public void cancel() {
        // Clearing the reference makes a second cancel() skip the task step; super.cancel() then
        // ends the timer thread for good.
        if (queryTask != null) {
            queryTask.cancel();
            queryTask = null;
        }
        super.cancel();
    }

    private class LiveVideoQueryTask extends TimerTask {
        @Override
        public void run() {
            sendPermissionQuery();
        }
    }
}
