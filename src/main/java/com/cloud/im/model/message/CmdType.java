package com.cloud.im.model.message;

/**
 * Server commands handed to the command listeners.
 */
public enum CmdType {
    UNKNOWN(0),
    GIFT_SENT_SUCCESS(1),
    INSUFFICIENT_BALANCE(2),
    IMLiveRoomGiftChange(3),
    ;

    private final int code;

    CmdType(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    /** An unknown code gives UNKNOWN. */
    public static CmdType valueOf(int code) {
        for (CmdType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
