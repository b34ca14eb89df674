package com.cloud.im.socket;

/**
 * Keeps the times of the last heartbeats and permission polls, for the connection reports.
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
}
