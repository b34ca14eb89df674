/*
 * Maps the conversation kind to codes, and FrameFactory sends talkType.value() with every chat
 * message. valueOf(1) gives C2GTalk, and any other code, such as 5, gives C2CTalk.
 */
package com.cloud.im.model.message;

/**
 * One-to-one or group conversation.
 */
public enum TalkType {
    C2CTalk(0),
    C2GTalk(1),
    ;

    private final int code;

    TalkType(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    /** An unknown code gives C2CTalk. */
    public static TalkType valueOf(int code) {
        for (TalkType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return C2CTalk;
    }
}
