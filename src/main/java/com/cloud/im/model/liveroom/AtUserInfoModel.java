/*
 * Holds a mentioned user's uid and nickname and converts to and from PbLiveRoomMessage.AtUserInfo;
 * fromProto returns null on null input.
 */
package com.cloud.im.model.liveroom;

import com.cloud.im.proto.PbLiveRoomMessage;

public class AtUserInfoModel {
    public long uid;
    public String nickname;

    public static AtUserInfoModel fromProto(PbLiveRoomMessage.AtUserInfo proto) {
        if (proto == null) {
            return null;
        }

        AtUserInfoModel entity = new AtUserInfoModel();
        entity.uid = proto.getUid();
        entity.nickname = proto.getNickname();
        return entity;
    }

    /**
     * A null nickname is sent as "" because the builder does not accept null.
     */
    public PbLiveRoomMessage.AtUserInfo toProto() {
        return PbLiveRoomMessage.AtUserInfo.newBuilder()
                .setUid(uid)
                .setNickname(nickname == null ? "" : nickname)
                .build();
    }

}
