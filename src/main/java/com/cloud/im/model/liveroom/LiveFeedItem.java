/*
 * Model for one entry of a LiveRoomOver notice's feed list, built by fromProto, which returns null
 * for a null proto and otherwise a new item.
 */
package com.cloud.im.model.liveroom;

import com.cloud.im.proto.PbLiveRoomMessage;

public class LiveFeedItem {

    public static LiveFeedItem fromProto(PbLiveRoomMessage.LiveFeed proto) {
        if (proto == null) {
            return null;
        }

        LiveFeedItem entity = new LiveFeedItem();
        proto.getUserId();
        proto.getUserName();
        proto.getCountry();
        proto.getNationalFlag();
        proto.getAge();
        proto.getCover();
        proto.getStreamId();
        return entity;
    }
}
