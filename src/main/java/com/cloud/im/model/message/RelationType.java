package com.cloud.im.model.message;

/**
 * Relation between sender and receiver.
 */
public enum RelationType {
    NORMAL(0),
    FRIEND(1),
    ;

    private final int code;

    RelationType(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    /** An unknown code gives NORMAL. */
    public static RelationType valueOf(int code) {
        for (RelationType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return NORMAL;
    }
}
