package com.cloud.im.model.mediacall;

/**
 * Answer codes of the call and live permission polls.
 */
public enum IMMediaCallError {
    UNKNOWN(-1),
    OK(0),
    MEDIA_CALL_START(1),
    MEDIA_CALL_CANCEL(2),
    MEDIA_CALL_END(3),
    INSUFFICIENT_BALANCE(4),
    OTHER_BUSY(5),
    CONNECT_TIMEOUT(6),
    ;

    private final int code;

    IMMediaCallError(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    /** An unknown code gives UNKNOWN. */
    public static IMMediaCallError valueOf(int code) {
        for (IMMediaCallError type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
