/*
 * Maps gift scenes to codes, and FrameFactory writes scene.value() into gift bodies. An unknown
 * code falls back to NORMAL, so valueOf(3) gives ANCHOR_SEND_GIFT and valueOf(9) gives NORMAL.
 */
package com.cloud.im.model.message;

/**
 * Where a gift was sent.
 */
public enum GiftScene {
    NORMAL(0),
    MEDIA_CALL(1),
    LIVE(2),
    ANCHOR_SEND_GIFT(3),
    ;

    private final int code;

    GiftScene(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    /** An unknown code gives NORMAL. */
    public static GiftScene valueOf(int code) {
        for (GiftScene type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return NORMAL;
    }
}
