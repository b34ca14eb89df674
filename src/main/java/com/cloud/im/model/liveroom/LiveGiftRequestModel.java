/*
 * Describes a requested gift and its diamond cost, converting to and from
 * PbLiveRoomCommon.LiveGiftRequest. Here the gift id is a String, unlike the int id in
 * LiveGiftInfoModel.
 */
package com.cloud.im.model.liveroom;

import com.cloud.im.proto.PbLiveRoomCommon;

public class LiveGiftRequestModel extends LiveRoomMessageBase<PbLiveRoomCommon.LiveGiftRequest> {

    public String giftId;
    public String name;
    public String image;
    public String effect;
    public int diamond;
    public IMLiveRoomGiftType giftType;

    public static LiveGiftRequestModel fromProto(PbLiveRoomCommon.LiveGiftRequest proto) {
        if (proto == null) {
            return null;
        }

        LiveGiftRequestModel entity = new LiveGiftRequestModel();
        entity.diamond = proto.getDiamond();
        entity.giftId = proto.getGiftId();
        entity.name = proto.getName();
        entity.image = proto.getImage();
        entity.effect = proto.getEffect();
        // Unknown type numbers map to IMLiveRoomGiftType.UNKNOWN, which toProto later sends as
        // 100.
        entity.giftType = IMLiveRoomGiftType.valueOf(proto.getGiftType());
        return entity;
    }

    /**
     * Every field goes to the builder without a null check, so giftId, name, image, effect and
     * giftType must be set before calling.
     */
    public PbLiveRoomCommon.LiveGiftRequest toProto() {
        return PbLiveRoomCommon.LiveGiftRequest.newBuilder()
                .setDiamond(diamond)
                .setGiftId(giftId)
                .setName(name)
                .setImage(image)
                .setEffect(effect)
                .setGiftType(giftType.value())
                .build();
    }

}
