/*
 * Gift kinds keyed by integer code; the gift models use it to turn a proto type number into an
 * enum.
 */
package com.cloud.im.model.liveroom;

public enum IMLiveRoomGiftType {
    NORMAL(1),
    ANIM(2),
    UNKNOWN(100),
    ;

    private final int code;

    IMLiveRoomGiftType(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    /**
     * Unmatched codes map to UNKNOWN, so valueOf(5) gives UNKNOWN and its value() then reports
     * 100, not 5.
     */
    public static IMLiveRoomGiftType valueOf(int type) {
        for (IMLiveRoomGiftType iMLiveRoomGiftType : IMLiveRoomGiftType.values()) {
            if (type == iMLiveRoomGiftType.code) {
                return iMLiveRoomGiftType;
            }
        }
        return UNKNOWN;
    }
}
