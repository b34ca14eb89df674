/*
 * Polls audio/video call permission for one call. Each tick sends a permission frame built from
 * the call id and type over the socket, stamps the query time in the socket tracker, and fires an
 * HTTP media-call sync. The constructor starts polling at once; cancel() stops the task and then
 * the timer thread.
 */
package com.cloud.im.calltimer;

import androidx.annotation.NonNull;

import com.cloud.im.AppSettings;
import com.cloud.im.IMClient;
import com.cloud.im.util.IMLogger;
import com.cloud.im.util.IMSession;
import com.cloud.im.http.IMHttpCallback;
import com.cloud.im.http.IMHttpEntity;
import com.cloud.im.http.service.IMApiService;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.parser.FrameFactory;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.socket.IMSTracker;

import java.util.Timer;
import java.util.TimerTask;

public class MediaCallPermissionTimer extends Timer {
    private String callId;
    private IMMediaCallType callType;
    private MediaCallQueryTask queryTask;

    /**
     * callType must be non-null, since it goes into every permission frame the timer task builds.
     */
    public MediaCallPermissionTimer(String callId, @NonNull IMMediaCallType callType) {
        this.callId = callId;
        this.callType = callType;
        queryTask = new MediaCallQueryTask();
        schedule(queryTask, 0, AppSettings.pollInterval);
    }

    private void sendPermissionQuery() {
        PbFrame.Frame frame = FrameFactory.buildMediaCallPermission(
                IMSession.get(),
                callId,
                callType);
        IMClient.getInstance().sendFrame(frame, null);
        IMLogger.log("media call permission", 
            "发送音视频权限查询请求,间隔 "+(AppSettings.pollInterval/1000)+"s");
        IMSTracker.getInstance().setPermissionQueryTime(System.currentTimeMillis());
        
        // The sync request uses the logged-in user's uin and token. A successful response is
        // ignored and a failure only logs its error code, so neither outcome changes polling.
        IMApiService.getInstance().requestMediaCallSync(
                IMClient.getInstance().getUin(),
                IMClient.getInstance().getUser().getToken(),
                callId,
                new IMHttpCallback<String>() {
                    @Override
                    public void onSuccess(IMHttpEntity<String> response) {
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage, String originalData) {
                        IMLogger.log("http", 
                            "media sync code = "+errorCode);
                    }
                });
    }

    @Override
    public void cancel() {
        // Nulling the task makes repeated cancel() calls harmless.
        if (queryTask != null) {
            queryTask.cancel();
            queryTask = null;
        }
        super.cancel();
    }

    private class MediaCallQueryTask extends TimerTask {
        @Override
        public void run() {
            sendPermissionQuery();
        }
    }
}
