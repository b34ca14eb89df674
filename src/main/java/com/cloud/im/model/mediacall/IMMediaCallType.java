/*
 * Maps the kinds of one-to-one call to integer codes. value() gives a kind's code, and valueOf
 * scans the constants, so valueOf(2) gives VIDEO and valueOf(9) gives UNKNOWN.
 */
package com.cloud.im.model.mediacall;

/**
 * Kind of a one-to-one call.
 */
public enum IMMediaCallType {
    UNKNOWN(0),
    VOICE(1),
    VIDEO(2),
    LIVE_VIDEO(3),
    ;

    private final int code;

    IMMediaCallType(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    /** An unknown code gives UNKNOWN. */
    public static IMMediaCallType valueOf(int code) {
        for (IMMediaCallType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
