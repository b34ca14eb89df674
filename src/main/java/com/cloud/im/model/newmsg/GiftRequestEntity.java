/*
 * Holds a gift request body, which FrameFactory copies into PbMessage.GiftRequest. giftType and
 * scene must be non-null for that encoding.
 */
package com.cloud.im.model.newmsg;

import com.cloud.im.model.message.GiftScene;

/**
 * Body of a gift request.
 */
public class GiftRequestEntity extends ExtensionData {
    public int diamond;
    public String giftId;
    public MsgGiftEntity.GiftType giftType;
    public String name;
    public String image;
    public String effect;
    public GiftScene scene;
}
