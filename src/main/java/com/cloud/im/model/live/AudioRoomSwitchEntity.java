/*
 * Copies the two room ids of a room-switch notice, roomId and toRoomId, from its protobuf into a
 * LiveExtData body that a LiveMessage can carry.
 */
package com.cloud.im.model.live;

import com.cloud.im.proto.PbLiveMessage;

/**
 * Notice that an audio room moved to another room.
 */
public class AudioRoomSwitchEntity extends LiveExtData<PbLiveMessage.AudioRoomSwitchNty> {
    public long roomId;
    public long toRoomId;

    public static AudioRoomSwitchEntity fromProto(PbLiveMessage.AudioRoomSwitchNty proto) {
        AudioRoomSwitchEntity entity = new AudioRoomSwitchEntity();
        entity.roomId = proto.getRoomId();
        entity.toRoomId = proto.getToRoomId();
        return entity;
    }
}
