/*
 * Copies the total gift count and top user out of a LiveSendGiftNotice, returning null for a null
 * notice. topUser is shared by reference with the source rather than copied.
 */
package com.cloud.im.model.liveroom;

import com.cloud.im.proto.PbLiveRoomMessage;
import com.cloud.im.user.UserInfo;

public class TopGiftSummary extends LiveRoomPayloadBase<PbLiveRoomMessage.LiveSendGiftNty> {
    public int totalCount;
    public UserInfo topUser;

    protected TopGiftSummary() {

    }

    public static TopGiftSummary fromGiftNotice(LiveSendGiftNotice source) {
        if (source == null) {
            return null;
        }

        TopGiftSummary entity = new TopGiftSummary();
        entity.totalCount = source.totalCount;
        entity.topUser = source.topUser;
        return entity;
    }

}
