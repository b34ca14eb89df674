package com.cloud.im.model.message;

/**
 * Whether a chat message was sent or received here.
 */
public enum ChatDirection {
    SEND(0),
    RECV(1),
    ;

    private final int code;

    ChatDirection(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    /** An unknown code gives SEND. */
    public static ChatDirection valueOf(int code) {
        for (ChatDirection type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return SEND;
    }
}
