package com.cloud.im.model.liveroom;

import java.io.Serializable;

/**
 * Codes fall in ranges: 1-5 for chat content, 100-105 for room and anchor events, 1000-1002 for
 * tips, and 10000 for passthrough.
 */
public enum IMLiveRoomMsgType implements Serializable {
    UNKNOWN(0),

    SYS(1),/* sys notice*/
    TEXT(2),/* text */
    GIFT(3),/* Gift */
    GIFT_REQUEST(4),/* 礼物送出请求 */
    FOLLOW_NOTIFY(5),/* 关注成功通知 */

    LIVE_ENTER_ROOM(100),/* 进入直播间 */
    LIVE_EXIT_ROOM(101),/* 退出直播间 */
    LIVE_ROOM_OVER(102),/* 直播中断 */
    LIVE_ANCHOR_LEAVE(103),/* 主播离开直播 */
    LIVE_ANCHOR_BACK(104),/* 主播返回直播 */
    LIVE_ANCHOR_VIOLATION(105),/* 主播违规 */

    TIPS(1000),
    WELCOME(1001),
    FOLLOW(1002),

    Passthrough(10000),/* 透传 */

    ;
    private final int code;

    IMLiveRoomMsgType(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    /**
     * An unmatched code returns UNKNOWN, whose value() stays 0.
     */
    public static IMLiveRoomMsgType valueOf(int type) {
        for (IMLiveRoomMsgType iMLiveRoomMsgType : IMLiveRoomMsgType.values()) {
            if (type == iMLiveRoomMsgType.code) {
                return iMLiveRoomMsgType;
            }
        }
        // an unmatched code maps to UNKNOWN
        return UNKNOWN;
    }
}
