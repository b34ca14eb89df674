/*
 * Turns a protobuf seat action into a LiveExtData body holding the seat's info, its id and the
 * action. Seat info goes through AudioSeatInfoModel.fromProto, and an unlisted action code becomes
 * UNKNOWN.
 */
package com.cloud.im.model.live;

import com.cloud.im.proto.PbLiveMessage;

/**
 * An action on an audio-room seat.
 */
public class AudioRoomSeatActionEntity extends LiveExtData<PbLiveMessage.AudioRoomSeatAction> {
    public AudioSeatInfoModel seatInfo;
    public int seatId;
    public IMLiveSeatAction seatAction;

    public static AudioRoomSeatActionEntity fromProto(PbLiveMessage.AudioRoomSeatAction proto) {
        AudioRoomSeatActionEntity entity = new AudioRoomSeatActionEntity();
        entity.seatInfo = AudioSeatInfoModel.fromProto(proto.getSeatInfo());
        entity.seatId = proto.getSeatId();
        entity.seatAction = IMLiveSeatAction.valueOf(proto.getSeatAction());
        return entity;
    }
}
