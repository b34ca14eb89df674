/*
 * Converts a room invitation between its protobuf and a LiveExtData body holding the room info and
 * the invited user ids. fromProto copies the ids into a new ArrayList that callers can change.
 * toProto adds the ids only when the list is non-null, so a null list goes out empty.
 */
package com.cloud.im.model.live;

import com.cloud.im.proto.PbLiveMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * An invitation into an audio room.
 */
public class LiveInviteRoomEntity extends LiveExtData<PbLiveMessage.LiveInviteEnterRoom> {
    public AudioRoomInfoModel roomInfo;
    public List<Long> toUinList;

    public static LiveInviteRoomEntity fromProto(PbLiveMessage.LiveInviteEnterRoom proto) {
        LiveInviteRoomEntity entity = new LiveInviteRoomEntity();
        entity.roomInfo = AudioRoomInfoModel.fromProto(proto.getRoomInfo());
        entity.toUinList = new ArrayList<>(proto.getToUinList());
        return entity;
    }

    public PbLiveMessage.LiveInviteEnterRoom toProto() {
        PbLiveMessage.LiveInviteEnterRoom.Builder builder = PbLiveMessage.LiveInviteEnterRoom.newBuilder()
                .setRoomInfo(roomInfo.toProto());
        if (toUinList != null) {
            builder.addAllToUin(toUinList);
        }
        return builder.build();
    }
}
