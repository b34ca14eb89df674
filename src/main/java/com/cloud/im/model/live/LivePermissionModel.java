package com.cloud.im.model.live;

/**
 * The audio-room presence poll: anchor, room and app.
 */
public class LivePermissionModel {
    public long anchorId;
    public long roomId;
    public int appId;

    public LivePermissionModel(long anchorId, long roomId, int appId) {
        this.anchorId = anchorId;
        this.roomId = roomId;
        this.appId = appId;
    }
}
