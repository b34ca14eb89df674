package com.cloud.im.model.mediacall;

/**
 * How a call ended, from this side (CANCEL) or the other (CANCEL_BY).
 */
public enum IMMediaCallMsgType {
    UNKNOWN(0),
    DECLINE(1),
    DECLINE_BY(2),
    END(3),
    CANCEL(4),
    CANCEL_BY(5),
    FAILED(6),
    NOT_ANSWER(7),
    NOT_ANSWER_BY(8),
    ONLINE(9),
    ;

    private final int code;

    IMMediaCallMsgType(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    /** An unknown code gives UNKNOWN. */
    public static IMMediaCallMsgType valueOf(int code) {
        for (IMMediaCallMsgType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
