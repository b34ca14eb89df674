/*
 * Each constant's code is the number written into and read from the message content type, and
 * FrameFactory sends msgType.value(). valueOf does a linear scan and returns the first constant
 * whose code matches. Codes must therefore stay unique, and any number not listed, such as 21 or
 * -1, becomes UNKNOWN.
 */
package com.cloud.im.model.message;

/**
 * Content type of a one-to-one chat message, as sent in PbMessage.Msg.content_type.
 */
public enum ChatType {
    UNKNOWN(0),
    TEXT(1),
    IMAGE(2),
    VOICE(3),
    GIFT(4),
    GIFT_GLOBAL(5),
    GIFT_REQUEST(6),
    TIPS(7),
    SAY_HI(8),
    PRIVACY_PIC(9),
    VIEW_PRIVACY_PIC(10),
    MEDIA_CALL_CANCEL(11),
    MEDIA_CALL_DECLINE(12),
    MEDIA_CALL_END(13),
    QUESTION(14),
    GUIDANCE(15),
    TYPING_TEXT(16),
    LIKE(17),
    VIEW_PROFILE(18),
    VIDEO_PRELOAD(19),
    ANCHOR_CHECK(20),
    ;

    private final int code;

    ChatType(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    /** An unknown code gives UNKNOWN. */
    public static ChatType valueOf(int code) {
        // values() hands back a new copy of the constant array on each call, so every lookup walks
        // all 21 constants at most.
        for (ChatType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
