/*
 * Maps seat action codes 0 to 9 to constants and back through value and a linear valueOf over all
 * ten. For example, 6 gives SIT_DOWN, while 10 or a negative code falls through to the default.
 */
package com.cloud.im.model.live;

/**
 * Audio-room seat actions.
 */
public enum IMLiveSeatAction {
    UNKNOWN(0),
    LOCK(1),
    UNLOCK(2),
    REMOVE(3),
    CLOSE_MIC(4),
    OPEN_MIC(5),
    SIT_DOWN(6),
    STAND_UP(7),
    GRAB(8),
    RENEW(9),
    ;

    private final int code;

    IMLiveSeatAction(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    /** An unknown code gives UNKNOWN. */
    public static IMLiveSeatAction valueOf(int code) {
        for (IMLiveSeatAction type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
