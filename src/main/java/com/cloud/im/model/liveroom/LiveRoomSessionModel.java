/*
 * Pairs a live room id with a user id and converts to and from PbLiveRoomCommon.LiveRoomSession.
 * Outside code creates one through fromProto or the public two-argument constructor, while the
 * private no-argument constructor serves fromProto.
 */
package com.cloud.im.model.liveroom;

import com.cloud.im.proto.PbLiveRoomCommon;

public class LiveRoomSessionModel {
    public long roomId;     /* 直播ID */
    public long uid;        /* 当前用户ID */

    private LiveRoomSessionModel() {

    }

    /**
     * Returns null for null input; toProto needs no null handling because both fields are
     * primitives.
     */
    public static LiveRoomSessionModel fromProto(PbLiveRoomCommon.LiveRoomSession proto) {
        if (proto == null) {
            return null;
        }

        LiveRoomSessionModel entity = new LiveRoomSessionModel();
        entity.roomId = proto.getRoomId();
        entity.uid = proto.getUid();
        return entity;
    }

    public PbLiveRoomCommon.LiveRoomSession toProto() {
        return PbLiveRoomCommon.LiveRoomSession.newBuilder()
                .setRoomId(roomId)
                .setUid(uid)
                .build();
    }

    public LiveRoomSessionModel(long roomId, long uid) {
        this.roomId = roomId;
        this.uid = uid;
    }
}
