/*
 * Maps audio-room action codes to constants and back through value and a linear valueOf. For
 * example, 2 gives LEAVE, and codes outside 0 to 2 fall through to the default.
 */
package com.cloud.im.model.live;

/**
 * Audio-room actions.
 */
public enum IMLiveRoomAction {
    UNKNOWN(0),
    JOIN(1),
    LEAVE(2),
    ;

    private final int code;

    IMLiveRoomAction(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    /** An unknown code gives UNKNOWN. */
    public static IMLiveRoomAction valueOf(int code) {
        for (IMLiveRoomAction type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
