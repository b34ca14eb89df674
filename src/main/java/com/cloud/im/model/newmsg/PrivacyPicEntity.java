package com.cloud.im.model.newmsg;

/**
 * Body of a paid private picture.
 */
public class PrivacyPicEntity extends MsgPictureEntity {
    public int diamond;
    public int expire;
    public int status;
    /** The locked preview has been downloaded. */
    public boolean hasLoaded;
    public long unlockedTimestamp;
}
