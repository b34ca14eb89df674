/*
 * Converts a PbLiveRoomMessage.LiveRoomViolation into a model with room id, an over flag, a title
 * and content. fromProto returns null for null input and copies each field straight across, and
 * there is no reverse conversion.
 */
package com.cloud.im.model.liveroom;

import com.cloud.im.proto.PbLiveRoomMessage;

public class LiveRoomViolationNotice extends LiveRoomMessageBase<PbLiveRoomMessage.LiveRoomViolation> {
    public long roomId;     /* 直播ID */
    public boolean isOver;
    public String title;
    public String content;

    public static LiveRoomViolationNotice fromProto(PbLiveRoomMessage.LiveRoomViolation proto) {
        if (proto == null) {
            return null;
        }

        LiveRoomViolationNotice entity = new LiveRoomViolationNotice();
        entity.roomId = proto.getRoomId();
        entity.isOver = proto.getIsOver();
        entity.title = proto.getTitle();
        entity.content = proto.getContent();
        return entity;
    }

}
