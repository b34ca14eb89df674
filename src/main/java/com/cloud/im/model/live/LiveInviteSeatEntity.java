/*
 * Converts a seat invitation between its protobuf and a LiveExtData body with the room info, the
 * invited user ids and the target seat id. Room info goes through AudioRoomInfoModel in both
 * directions. The ids are copied into a changeable ArrayList on the way in, and a null id list
 * goes out as an empty repeated field.
 */
package com.cloud.im.model.live;

import com.cloud.im.proto.PbLiveMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * An invitation onto an audio-room seat.
 */
public class LiveInviteSeatEntity extends LiveExtData<PbLiveMessage.LiveInviteEnterSeat> {
    public AudioRoomInfoModel roomInfo;
    public List<Long> toUinList;
    public int seatId;

    public static LiveInviteSeatEntity fromProto(PbLiveMessage.LiveInviteEnterSeat proto) {
        LiveInviteSeatEntity entity = new LiveInviteSeatEntity();
        entity.roomInfo = AudioRoomInfoModel.fromProto(proto.getRoomInfo());
        entity.toUinList = new ArrayList<>(proto.getToUinList());
        entity.seatId = proto.getSeatId();
        return entity;
    }

    public PbLiveMessage.LiveInviteEnterSeat toProto() {
        PbLiveMessage.LiveInviteEnterSeat.Builder builder = PbLiveMessage.LiveInviteEnterSeat.newBuilder()
                .setRoomInfo(roomInfo.toProto()).setSeatId(seatId);
        if (toUinList != null) {
            builder.addAllToUin(toUinList);
        }
        return builder.build();
    }
}
