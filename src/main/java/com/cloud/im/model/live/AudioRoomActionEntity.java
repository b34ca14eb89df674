/*
 * Turns a protobuf audio-room action into a LiveExtData body carrying its action type. A code not
 * listed in IMLiveRoomAction becomes UNKNOWN instead of failing.
 */
package com.cloud.im.model.live;

import com.cloud.im.proto.PbLiveMessage;

/**
 * An action in an audio room (join, ...).
 */
public class AudioRoomActionEntity extends LiveExtData<PbLiveMessage.AudioRoomAction> {
    public IMLiveRoomAction roomActionType;

    public static AudioRoomActionEntity fromProto(PbLiveMessage.AudioRoomAction proto) {
        AudioRoomActionEntity entity = new AudioRoomActionEntity();
        entity.roomActionType = IMLiveRoomAction.valueOf(proto.getRoomActionType());
        return entity;
    }
}
