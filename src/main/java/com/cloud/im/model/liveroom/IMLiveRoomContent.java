/*
 * Maps the integer codes 1 to 3 to content kinds and back. valueOf scans all constants and falls
 * back to UnKnown, whose own code is -1.
 */
package com.cloud.im.model.liveroom;

import java.io.Serializable;

public enum IMLiveRoomContent implements Serializable {
    ENTER_ROOM(1),
    FOLLOWED(2),
    NEW_MESSAGE(3),
    UnKnown(-1),
    ;

    private final int code;

    IMLiveRoomContent(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    /**
     * Scans values() in order, so valueOf(2) returns FOLLOWED and valueOf(9) returns UnKnown; this
     * overloads Enum.valueOf(String) rather than replacing it.
     */
    public static IMLiveRoomContent valueOf(int type) {
        for (IMLiveRoomContent iMLiveRoomContent : IMLiveRoomContent.values()) {
            if (type == iMLiveRoomContent.code) {
                return iMLiveRoomContent;
            }
        }
        return UnKnown;
    }

}
