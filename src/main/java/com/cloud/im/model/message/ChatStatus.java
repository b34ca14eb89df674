package com.cloud.im.model.message;

/**
 * Delivery state of a chat message.
 */
public enum ChatStatus {
    SENDING(0),
    SEND_SUCCESS(1),
    SEND_FAILED(2),
    RECV_UNREADED(3),
    RECV_READED(4),
    ;

    private final int code;

    ChatStatus(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    /** An unknown code gives SENDING. */
    public static ChatStatus valueOf(int code) {
        for (ChatStatus type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return SENDING;
    }
}
