package com.cloud.im.socket;

import com.cloud.im.model.mediacall.IMMediaCallError;

/**
 * Keeps the times of the last heartbeats and permission polls, for the connection reports, and
 * the steps of the running 1:1 call or live session up to how it finished.
 */
public class IMSTracker {

    private static final IMSTracker INSTANCE = new IMSTracker();

    private volatile long heartbeatTime;
    private volatile long liveHeartbeatTime;
    private volatile long permissionQueryTime;

    public static IMSTracker getInstance() {
        return INSTANCE;
    }

    public void setHeartbeatTime(long time) {
        heartbeatTime = time;
    }

    public long getHeartbeatTime() {
        return heartbeatTime;
    }

    public void setLiveHeartbeatTime(long time) {
        liveHeartbeatTime = time;
    }

    public void setPermissionQueryTime(long time) {
        permissionQueryTime = time;
    }

    public long getPermissionQueryTime() {
        return permissionQueryTime;
    }

    /** What was tracked. */
    public enum TrackType {
        CONNECT, LOGIN, HEARTBEAT, PERMISSION
    }

    /** How it went. */
    public enum TrackResult {
        SUCCESS, FAILED, TIMEOUT
    }

    // The running call (LiveActivity).

    /** How far a call got: video or live, placed (From) or received (To), by layer. */
    public enum Step {
        Video_From_UI_Start, Video_From_ZEGO_Login, Video_From_ZEGO_Push, Video_From_IM_Start,
        Video_From_ZEGO_Pull, Video_From_UI_Connected,
        Video_To_UI_Start, Video_To_ZEGO_Login, Video_To_ZEGO_Push, Video_To_UI_Accept, Video_To_ZEGO_Pull,
        Video_To_IM_Accept, Video_To_UI_Connected,
        Live_From_UI_Start, Live_From_ZEGO_Login, Live_From_ZEGO_Push, Live_From_IM_Start, Live_From_ZEGO_Pull,
        Live_From_UI_Connected,
        Live_To_UI_Start, Live_To_ZEGO_Login, Live_To_ZEGO_Push, Live_To_IM_Accept, Live_To_ZEGO_Pull,
        Live_To_UI_Connected
    }

    /** Why a call finished; Error_* follow IMMediaCallError. None while it runs. */
    public enum FinishReason {
        None, Cancel, CancelBy, Close, CloseBy, Decline, DeclineBy, ExitLive, KickOut, NetFail, NoFace,
        Error_UNKNOWN, Error_OK, Error_MEDIA_CALL_START, Error_MEDIA_CALL_CANCEL, Error_MEDIA_CALL_END,
        Error_INSUFFICIENT_BALANCE, Error_OTHER_BUSY, Error_CONNECT_TIMEOUT
    }

    private volatile Step step;
    private volatile FinishReason status = FinishReason.None;
    private volatile long connectedTime;
    private volatile long finishTime;
    private volatile String roomId;
    private volatile String callRoomId;
    private volatile long callTime;
    private volatile int loginCode;
    private volatile int publishState;
    private volatile int playState;

    /** Starts tracking a new call with targetUid. */
    public void init(boolean isLive, boolean isPassive, long targetUid) {
        step = null;
        status = FinishReason.None;
        connectedTime = 0;
        finishTime = 0;
    }

    /** Starts tracking a live session a viewer joined; connected says it is already up. */
    public void initConnected(boolean isLive, boolean isPassive, long targetUid, boolean connected) {
        init(isLive, isPassive, targetUid);
        if (connected) {
            connectedTime = System.currentTimeMillis();
        }
    }

    public void setStep(Step step) {
        this.step = step;
    }

    public Step getStep() {
        return step;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = String.valueOf(roomId);
    }

    public void setCallRoomId(String roomId) {
        callRoomId = roomId;
    }

    public void setCallTime(long time) {
        callTime = time;
    }

    public void setConnectedTime(long time) {
        connectedTime = time;
    }

    /** Ms from connecting to finishing (or now); 0 when the call never connected. */
    public long getCallDuration() {
        if (connectedTime == 0) {
            return 0;
        }
        return (finishTime > 0 ? finishTime : System.currentTimeMillis()) - connectedTime;
    }

    /** The first reason given ends the call's clock. */
    public void finish(FinishReason reason) {
        if (status == FinishReason.None) {
            status = reason;
            finishTime = System.currentTimeMillis();
        }
    }

    public FinishReason getStatus() {
        return status;
    }

    public FinishReason toFinishReason(IMMediaCallError error) {
        return FinishReason.valueOf("Error_" + error.name());
    }

    public void onLoginRoom(int errorCode) {
        loginCode = errorCode;
    }

    public void onPublishState(int state) {
        publishState = state;
    }

    public void onPlayState(int state) {
        playState = state;
    }
}
