/*
 * Converts a PbLiveRoomMessage.LiveSendGiftNty to and from a model of room session, gift, sender,
 * total count and top user. Nested parts go through their own models' converters, and
 * TopGiftSummary reads the totalCount and topUser held here.
 */
package com.cloud.im.model.liveroom;

import com.cloud.im.proto.PbCommon;
import com.cloud.im.proto.PbLiveRoomMessage;
import com.cloud.im.user.UserInfo;

/**
 * 直播间 礼物送出通知
 */
public class LiveSendGiftNotice extends LiveRoomMessageBase<PbLiveRoomMessage.LiveSendGiftNty> {
    public LiveRoomSessionModel roomSession;
    public LiveGiftInfoModel giftInfo;
    public UserInfo userInfo;
    public int totalCount;
    public UserInfo topUser;

    /**
     * Null input gives null; totalCount is copied directly while the other four parts are
     * converted through their models.
     */
    public static LiveSendGiftNotice fromProto(PbLiveRoomMessage.LiveSendGiftNty proto) {
        if (proto == null) {
            return null;
        }

        LiveSendGiftNotice entity = new LiveSendGiftNotice();
        if (proto.getRoomSession() != null) {
            entity.roomSession = LiveRoomSessionModel.fromProto(proto.getRoomSession());
        }
        if (proto.getGiftInfo() != null) {
            entity.giftInfo = LiveGiftInfoModel.fromProto(proto.getGiftInfo());
        }
        if (proto.getUserInfo() != null) {
            entity.userInfo = UserInfo.fromProto(proto.getUserInfo());
        }
        entity.totalCount = proto.getTotalCount();
        if (proto.getTopUser() != null) {
            entity.topUser = UserInfo.fromProto(proto.getTopUser());
        }
        return entity;
    }

    /**
     * A missing userInfo or topUser is sent as an empty PbCommon.UserInfo; roomSession and
     * giftInfo must be set, and giftInfo.toProto in turn needs name, image, effect and giftType.
     */
    public PbLiveRoomMessage.LiveSendGiftNty toProto() {
        return PbLiveRoomMessage.LiveSendGiftNty.newBuilder()
                .setRoomSession(roomSession == null ? null : roomSession.toProto())
                .setGiftInfo(giftInfo == null ? null : giftInfo.toProto())
                .setUserInfo(userInfo == null ? PbCommon.UserInfo.newBuilder().build() : userInfo.toProto())
                .setTotalCount(totalCount)
                .setTopUser(topUser == null ? PbCommon.UserInfo.newBuilder().build() : topUser.toProto())
                .build();
    }

}
