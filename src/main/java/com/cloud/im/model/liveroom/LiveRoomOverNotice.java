/*
 * Converts a PbLiveRoomMessage.LiveRoomOver into a model with the room session, live duration,
 * audience size and a list of feed items. fromProto returns null for a null proto.
 */
package com.cloud.im.model.liveroom;

import com.cloud.im.proto.PbLiveRoomMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间 直播中断
 */
public class LiveRoomOverNotice extends LiveRoomMessageBase<PbLiveRoomMessage.LiveRoomOver> {
    public LiveRoomSessionModel roomSession;
    public long liveDuration;
    public long audienceSize;
    public List<LiveFeedItem> liveFeed;

    public static LiveRoomOverNotice fromProto(PbLiveRoomMessage.LiveRoomOver proto) {
        if (proto == null) {
            return null;
        }

        LiveRoomOverNotice entity = new LiveRoomOverNotice();
        if (proto.getRoomSession() != null) {
            entity.roomSession = LiveRoomSessionModel.fromProto(proto.getRoomSession());
        }
        entity.liveDuration = proto.getLiveDuration();
        entity.audienceSize = proto.getAudienceSize();
        // The list is always created, so it is empty rather than null when the proto has no feed
        // entries.
        entity.liveFeed = new ArrayList<>();
        if (proto.getLiveFeedList() != null) {
            // Walks by index up to getLiveFeedCount(), keeping the proto's order, and passes each
            // entry through LiveFeedItem.fromProto.
            for (int i = 0; i < proto.getLiveFeedCount(); i++) {
                entity.liveFeed.add(LiveFeedItem.fromProto(proto.getLiveFeed(i)));
            }
        }

        return entity;
    }

}
