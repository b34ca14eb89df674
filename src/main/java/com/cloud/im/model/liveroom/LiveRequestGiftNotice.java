/*
 * Converts a PbLiveRoomMessage.LiveRequestGiftNty into a model of room session, requested gift and
 * user, and back again. Each nested part goes through its own model's converters.
 */
package com.cloud.im.model.liveroom;

import com.cloud.im.proto.PbCommon;
import com.cloud.im.proto.PbLiveRoomMessage;
import com.cloud.im.user.UserInfo;

/**
 * 直播间 礼物送出请求
 */
public class LiveRequestGiftNotice extends LiveRoomMessageBase<PbLiveRoomMessage.LiveRequestGiftNty> {

    public LiveRoomSessionModel roomSession;
    public LiveGiftRequestModel giftRequest;
    public UserInfo userInfo;

    /**
     * Null input gives null; each nested part is converted through its model's fromProto.
     */
    public static LiveRequestGiftNotice fromProto(PbLiveRoomMessage.LiveRequestGiftNty proto) {
        if (proto == null) {
            return null;
        }

        LiveRequestGiftNotice entity = new LiveRequestGiftNotice();
        if (proto.getRoomSession() != null) {
            entity.roomSession = LiveRoomSessionModel.fromProto(proto.getRoomSession());
        }
        if (proto.getGiftRequest() != null) {
            entity.giftRequest = LiveGiftRequestModel.fromProto(proto.getGiftRequest());
        }
        if (proto.getUserInfo() != null) {
            entity.userInfo = UserInfo.fromProto(proto.getUserInfo());
        }
        return entity;
    }

    /**
     * A null userInfo is sent as an empty PbCommon.UserInfo; roomSession and giftRequest must be
     * non-null before calling, and giftRequest.toProto in turn needs all its fields set.
     */
    public PbLiveRoomMessage.LiveRequestGiftNty toProto() {
        return PbLiveRoomMessage.LiveRequestGiftNty.newBuilder()
                .setRoomSession(roomSession == null ? null : roomSession.toProto())
                .setGiftRequest(giftRequest == null ? null : giftRequest.toProto())
                .setUserInfo(userInfo == null ? PbCommon.UserInfo.newBuilder().build() : userInfo.toProto())
                .build();
    }

}
