/*
 * Describes a gift, with id, name, images, price, type, flags, luck link, scene and count, and
 * converts it to and from PbLiveRoomCommon.LiveGiftInfo. The integer gift type on the wire becomes
 * an IMLiveRoomGiftType in the model and is turned back through value() on the way out.
 */
package com.cloud.im.model.liveroom;

import com.cloud.im.proto.PbLiveRoomCommon;

public class LiveGiftInfoModel extends LiveRoomMessageBase<PbLiveRoomCommon.LiveGiftInfo> {

    public int giftId;
    public String name;
    public String image;
    public String effect;
    public int price;
    /**
     * Set by fromProto; toProto calls value() on it, so it must be non-null before toProto runs.
     */
    public IMLiveRoomGiftType giftType;
    public boolean isGlobal;
    public boolean hasMusic;
    public boolean isLuck;
    public String luckDeepLink;
    public int scene;
    public int num;

    public static LiveGiftInfoModel fromProto(PbLiveRoomCommon.LiveGiftInfo proto) {
        if (proto == null) {
            return null;
        }

        LiveGiftInfoModel entity = new LiveGiftInfoModel();
        entity.giftId = proto.getGiftId();
        entity.name = proto.getName();
        entity.image = proto.getImage();
        entity.effect = proto.getEffect();
        // Unknown type numbers become UNKNOWN, so a proto type of 7 comes back out of toProto as
        // 100.
        entity.giftType = IMLiveRoomGiftType.valueOf(proto.getType());
        entity.isGlobal = proto.getIsGlobal();
        entity.hasMusic = proto.getHasMusic();
        entity.price = proto.getPrice();
        entity.isLuck = proto.getIsLuck();
        entity.luckDeepLink = proto.getLuckDeepLink();
        entity.scene = proto.getScene();
        entity.num = proto.getNum();
        return entity;
    }

    /**
     * name, image, effect and giftType are passed to the builder without a null guard, so they
     * must be set first; num at or below zero is sent as 1, so num 0 or -3 gives 1 and num 5 stays
     * 5.
     */
    public PbLiveRoomCommon.LiveGiftInfo toProto() {
        return PbLiveRoomCommon.LiveGiftInfo.newBuilder()
                .setGiftId(giftId)
                .setName(name)
                .setImage(image)
                .setEffect(effect)
                .setType(giftType.value())
                .setIsGlobal(isGlobal)
                .setHasMusic(hasMusic)
                .setPrice(price)
                .setIsLuck(isLuck)
                .setLuckDeepLink(luckDeepLink == null ? "" : luckDeepLink)
                .setScene(scene)
                .setNum(num <= 0 ? 1 : num)
                .build();
    }

}
