package com.cloud.im.model.newmsg;

/**
 * A picture message's content.
 */
public class MsgPictureEntity {

    /** Whether the picture is a still image or an animated GIF. */
    public enum PicType {
        NORMAL, GIF
    }
}
