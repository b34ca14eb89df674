package com.teltevel.live.analytics;

import android.text.TextUtils;

import com.cloud.im.user.UserInfo;
import com.teltevel.live.api.model.RoomInfo2;
import com.teltevel.live.api.model.RoomStatus;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.event.ChatOpenEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * 通话埋点统一参数
 * <p>
 * 抽取逻辑：
 * - room_id, online_status：优先级 roomStatus > roomInfo2
 * - to_uid, to_userType：使用 UserInfo
 * - from：从 ChatOpenEvent.source 获取，为空时为 "other"
 * - call_price：使用自己的 userInfo.getCallPrice()
 * - call_type：由外部传入（"1"=音频，"2"=视频）
 */
public class CallEventParams {

    /**
     * 构建通话埋点参数
     *
     * @param userInfo   对方用户信息（用于提供 to_uid, to_userType）
     * @param status     在线状态（用于提供 room_id 和 online_status）
     * @param roomInfo2  房间信息（用于提供 room_id 和 online_status 的备选）
     * @param isVideo    true=视频通话，false=音频通话
     * @return 通用参数 HashMap
     */
    public static Map<String, Object> buildCallParams(UserInfo userInfo, RoomStatus status, RoomInfo2 roomInfo2, boolean isVideo) {
        Map<String, Object> params = new HashMap<>();

        // 1. from：从 ChatOpenEvent 获取
        String from = TextUtils.isEmpty(ChatOpenEvent.source) ? "other" : ChatOpenEvent.source;
        params.put("from", from);

        // 2. call_price：使用自己的价格
        Object callPrice = AppPrefs.getInstance().getUserInfo().getCallPrice();
        params.put("call_price", callPrice);

        // 3. call_type：由外部传入（"1"=音频，"2"=视频）
        params.put("call_type", isVideo ? "2" : "1");

        // 4. 从 userInfo 抽取 to_uid, to_userType
        if (userInfo != null) {
            params.put("to_uid", String.valueOf(userInfo.getUserId()));
            params.put("to_userType", String.valueOf(userInfo.getType()));
        }

        // 5. 从 status 抽取 room_id, online_status（优先级最高）
        if (status != null) {
            params.put("room_id", String.valueOf(status.getRoomId()));
            params.put("online_status", status.isOnline() ? "1" : "0");
        }

        // 6. 从 roomInfo2 抽取（优先级低于 status）
        if (roomInfo2 != null) {
            if (!params.containsKey("room_id")) {
                params.put("room_id", String.valueOf(roomInfo2.getRoomId()));
            }
            if (!params.containsKey("online_status")) {
                params.put("online_status", roomInfo2.isOnline() ? "1" : "0");
            }
        }

        return params;
    }

    /**
     * 构建房间通话埋点参数
     * <p>
     * 从 RoomInfo2 提取对方信息和房间信息
     *
     * @param roomInfo2 房间信息
     * @return 通用参数 HashMap
     */
    public static Map<String, Object> buildRoomCallParams(RoomInfo2 roomInfo2) {
        Map<String, Object> params = new HashMap<>();

        // 1. from：从 ChatOpenEvent 获取
        String from = TextUtils.isEmpty(ChatOpenEvent.source) ? "other" : ChatOpenEvent.source;
        params.put("from", from);

        // 2. call_price：使用自己的价格
        Object callPrice = AppPrefs.getInstance().getUserInfo().getCallPrice();
        params.put("call_price", callPrice);

        // 3. call_type：固定为视频通话（"2"）
        params.put("call_type", "2");

        // 4. 从 roomInfo2 抽取对方信息和房间信息
        if (roomInfo2 != null) {
            // to_uid：对方 uid
            params.put("to_uid", String.valueOf(roomInfo2.getUid()));
            // to_userType：对方类型
            params.put("to_userType", String.valueOf(roomInfo2.getUserType()));
            // room_id：房间ID
            params.put("room_id", String.valueOf(roomInfo2.getRoomId()));
            // online_status：在线状态
            params.put("online_status", roomInfo2.isOnline() ? "1" : "0");
        }

        return params;
    }
}
