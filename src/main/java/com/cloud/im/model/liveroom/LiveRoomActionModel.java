/*
 * Converts a PbLiveRoomMessage.LiveRoomAction into a room id and a total people count. fromProto
 * returns null for a null proto, and there is no reverse conversion.
 */
package com.cloud.im.model.liveroom;

import com.cloud.im.proto.PbLiveRoomMessage;

/**
 * 直播间人数变化
 */
public class LiveRoomActionModel extends LiveRoomMessageBase<PbLiveRoomMessage.LiveRoomAction> {

    public long roomId;

    public int totalPeople;

    public static LiveRoomActionModel fromProto(PbLiveRoomMessage.LiveRoomAction proto) {
        if (proto == null) {
            return null;
        }

        LiveRoomActionModel entity = new LiveRoomActionModel();
        entity.roomId = proto.getRoomId();
        entity.totalPeople = proto.getTotalPeople();
        return entity;
    }

}
