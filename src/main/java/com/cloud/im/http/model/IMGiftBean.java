/*
 * Holds one gift's data for the chat gift list and builds that data from two kinds of gift
 * message. fromMsgGift and fromMsgGiftRequest both go through of. It copies the shared fields,
 * turns the gift type enum into its int and sets the count to 1. fromMsgGift then overwrites
 * global and num from the received message.
 */
package com.cloud.im.http.model;

import java.io.Serializable;

/**
 * A gift of the chat gift list.
 */
public class IMGiftBean implements Serializable {
    private String id;
    private int diamond;
    private int giftType;
    private String name;
    private String image;
    private String effect;
    private int global;
    /**
     * Count of this gift: of sets 1, and fromMsgGift replaces it with the message's count.
     */
    public int num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getEffect() {
        return effect;
    }

    /**
     * 1 for a global gift and 0 otherwise. fromMsgGift derives it from the message's isGlobal
     * flag, and of leaves it at the int default 0.
     */
    public int getGlobal() {
        return global;
    }

    /** The gift a received gift message carries. */
    public static IMGiftBean fromMsgGift(com.cloud.im.model.newmsg.MsgGiftEntity data) {
        IMGiftBean bean = of(data.giftId, data.diamond, data.giftType, data.name, data.image, data.effect);
        bean.global = data.isGlobal ? 1 : 0;
        bean.num = data.num;
        return bean;
    }

    /** The gift a gift request asks for. */
    public static IMGiftBean fromMsgGiftRequest(com.cloud.im.model.newmsg.GiftRequestEntity data) {
        return of(data.giftId, data.diamond, data.giftType, data.name, data.image, data.effect);
    }

    private static IMGiftBean of(String id, int diamond, com.cloud.im.model.newmsg.MsgGiftEntity.GiftType type,
                                 String name, String image, String effect) {
        IMGiftBean bean = new IMGiftBean();
        bean.id = id;
        bean.diamond = diamond;
        // A null type gives 0 here instead of a NullPointerException.
        bean.giftType = type != null ? type.value() : 0;
        bean.name = name;
        bean.image = image;
        bean.effect = effect;
        bean.num = 1;
        return bean;
    }
}
