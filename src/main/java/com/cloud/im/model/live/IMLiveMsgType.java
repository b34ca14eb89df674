package com.cloud.im.model.live;

/**
 * Content type of an audio-room message, as sent in PbLiveMessage.LiveMsg.content_type.
 */
public enum IMLiveMsgType {
    UNKNOWN(0),
    TEXT(1),
    LIVE_EMOJI(2),
    LIVE_GIFT(3),
    LIVE_INVITE_ENTER_ROOM(4),
    LIVE_INVITE_ENTER_SEAT(5),
    LIVE_AUDIO_ROOM_ACTION(6),
    LIVE_AUDIO_ROOM_SEAT_ACTION(7),
    LIVE_AUDIO_ROOM_RENEW(8),
    LIVE_AUDIO_ROOM_SWITCH(9),
    ;

    private final int code;

    IMLiveMsgType(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    /** An unknown code gives UNKNOWN. */
    public static IMLiveMsgType valueOf(int code) {
        for (IMLiveMsgType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
