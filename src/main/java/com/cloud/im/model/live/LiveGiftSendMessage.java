/*
 * Converts a PbLiveMessage.LiveSendGiftNty into a model with the room session, gift and sending
 * user. Each part is built by its own type's fromProto, and there is no reverse conversion.
 */
package com.cloud.im.model.live;

import com.cloud.im.proto.PbLiveMessage;
import com.cloud.im.user.UserInfo;

public class LiveGiftSendMessage extends LiveExtData<PbLiveMessage.LiveSendGiftNty> {

    public RoomSessionModel roomSession;
    public GiftInfo giftInfo;
    public UserInfo userInfo;

    /**
     * Null input yields null; a nested field stays null only when its guarding check fails.
     */
    public static LiveGiftSendMessage fromProto(PbLiveMessage.LiveSendGiftNty proto) {
        if (proto == null) {
            return null;
        }

        LiveGiftSendMessage entity = new LiveGiftSendMessage();
        if (proto.getRoomSession() != null) {
            entity.roomSession = RoomSessionModel.fromProto(proto.getRoomSession());
        }
        if (proto.getGiftInfo() != null) {
            entity.giftInfo = GiftInfo.fromProto(proto.getGiftInfo());
        }
        if (proto.getUserInfo() != null) {
            entity.userInfo = UserInfo.fromProto(proto.getUserInfo());
        }
        return entity;
    }
}
