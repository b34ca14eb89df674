/*
 * Maps emoji format codes to constants and back. valueOf scans the constants in order, so 1 gives
 * SVG and a code such as 7 falls through to the default.
 */
package com.cloud.im.model.live;

/**
 * Emoji format.
 */
public enum IMLiveEmojiType {
    UNKNOWN(0),
    SVG(1),
    ;

    private final int code;

    IMLiveEmojiType(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    /** An unknown code gives UNKNOWN. */
    public static IMLiveEmojiType valueOf(int code) {
        for (IMLiveEmojiType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
