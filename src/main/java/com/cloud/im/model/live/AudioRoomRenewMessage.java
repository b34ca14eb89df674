/*
 * Converts a PbLiveMessage.AudioRoomRenewNty into a model holding the room session, user and
 * expiry time. The private constructor means other classes can only get one through fromProto.
 */
package com.cloud.im.model.live;

import com.cloud.im.proto.PbLiveMessage;
import com.cloud.im.user.UserInfo;

public class AudioRoomRenewMessage extends LiveExtData<PbLiveMessage.AudioRoomRenewNty> {
    public RoomSessionModel roomSession;
    public UserInfo userInfo;
    public long expireTime;

    private AudioRoomRenewMessage() {
    }

    /**
     * Null in, null out; the session and user go through their own fromProto converters, and
     * expireTime is copied as it is.
     */
    public static AudioRoomRenewMessage fromProto(PbLiveMessage.AudioRoomRenewNty proto) {
        if (proto == null) {
            return null;
        }

        AudioRoomRenewMessage entity = new AudioRoomRenewMessage();
        if (proto.getRoomSession() != null) {
            entity.roomSession = RoomSessionModel.fromProto(proto.getRoomSession());
        }
        if (proto.getUserInfo() != null) {
            entity.userInfo = UserInfo.fromProto(proto.getUserInfo());
        }
        entity.expireTime = proto.getExpireTime();
        return entity;
    }

}
