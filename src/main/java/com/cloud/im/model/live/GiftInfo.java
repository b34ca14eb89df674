/*
 * Copies a gift sent in an audio room, with its id, name, image and count, from its protobuf into
 * a Serializable object. There is no conversion back.
 */
package com.cloud.im.model.live;

import com.cloud.im.proto.PbLiveMessage;

import java.io.Serializable;

/**
 * A gift sent in an audio room.
 */
public class GiftInfo implements Serializable {
    public int giftId;
    public String name;
    public String image;
    public int num;

    public static GiftInfo fromProto(PbLiveMessage.GiftInfo proto) {
        GiftInfo entity = new GiftInfo();
        entity.giftId = proto.getGiftId();
        entity.name = proto.getName();
        entity.image = proto.getImage();
        entity.num = proto.getNum();
        return entity;
    }
}
