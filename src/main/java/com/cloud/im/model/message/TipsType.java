package com.cloud.im.model.message;

/**
 * Local tip lines; codes from the server are offset by 100.
 */
public enum TipsType {
    UNKNOWN(0),
    BLOCKED(1),
    ;

    private final int code;

    TipsType(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    /** An unknown code gives UNKNOWN. */
    public static TipsType valueOf(int code) {
        for (TipsType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
