/*
 * Copies the room id and user id of an audio-room notice's RoomSession protobuf into a
 * Serializable object. There is no conversion back to protobuf.
 */
package com.cloud.im.model.live;

import com.cloud.im.proto.PbLiveMessage;

import java.io.Serializable;

/**
 * Room and user of an audio-room notice.
 */
public class RoomSessionModel implements Serializable {
    public long roomId;
    public long uid;

    public static RoomSessionModel fromProto(PbLiveMessage.RoomSession proto) {
        RoomSessionModel entity = new RoomSessionModel();
        entity.roomId = proto.getRoomId();
        entity.uid = proto.getUid();
        return entity;
    }
}
