package com.cloud.im.model.liveroom;

import java.io.Serializable;

/**
 * Command codes for live-room signalling; value() gives the wire code.
 */
public enum IMLiveRoomCmdType implements Serializable {
    UNKNOWN(0),

    IMLiveRoomEnterRsp(1),/* enter room rsp*/
    IMLiveRoomExitRsp(2),/* exit room rsp*/
    IMLiveRoomGiftChange(3),/* gift change notice*/

    END(10000),/* end*/
    ;
    private final int code;

    IMLiveRoomCmdType(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    /**
     * Linear scan over values(); each code belongs to one constant, so the first match is the only
     * one.
     */
    public static IMLiveRoomCmdType valueOf(int type) {
        for (IMLiveRoomCmdType iMLiveRoomCmdType : IMLiveRoomCmdType.values()) {
            if (type == iMLiveRoomCmdType.code) {
                return iMLiveRoomCmdType;
            }
        }
        // an unmatched code maps to UNKNOWN
        return UNKNOWN;
    }
}
