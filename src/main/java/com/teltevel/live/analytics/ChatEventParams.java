/*
 * Builds analytics property maps for chat events about a peer. buildUserParams reads the peer from
 * a UserInfo, buildMessageParams reads it from a message's sender fields, and isChatMessage
 * decides which message types count for reporting. Each builder always writes "from", and it adds
 * to_uid and to_userType only when its second argument is non-null. Both of those values are
 * stored as strings.
 */
package com.teltevel.live.analytics;

import android.text.TextUtils;

import com.cloud.im.data.UserInfo;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.newmsg.ChatMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天埋点统一参数
 *
 * <p>
 * - 用户维度：from + 对方用户 → 用户参数
 * - 消息维度：from + 消息的 fromId/fromUserType → 消息参数
 */
public class ChatEventParams {

    /**
     * 通用用户参数，from 为空时为 "0"
     */
    public static Map<String, Object> buildUserParams(String from, UserInfo peer) {
        Map<String, Object> params = new HashMap<>();
        params.put("from", TextUtils.isEmpty(from) ? "0" : from);

        if (peer != null) {
            // The peer's uid and user type become strings. For example, uid 1234 is stored as
            // "1234".
            params.put("to_uid", String.valueOf(peer.getUid()));
            params.put("to_userType", String.valueOf(peer.getUserType()));
        }
        return params;
    }

    /**
     * 聊天消息参数，from 为空时为 "0"
     */
    public static Map<String, Object> buildMessageParams(String from, ChatMessage message) {
        Map<String, Object> params = new HashMap<>();
        params.put("from", TextUtils.isEmpty(from) ? "0" : from);

        if (message != null) {
            // The peer is taken from the message's sender fields, so for a received message to_uid
            // is the sender's id.
            params.put("to_uid", String.valueOf(message.fromId));
            params.put("to_userType", String.valueOf(message.fromUserType));
        }
        return params;
    }

    /**
     * 判断消息类型是否属于需要上报的聊天类消息
     */
    public static boolean isChatMessage(ChatMessage message) {
        if (message == null) return false;
        ChatType t = message.msgType;
        // Twelve types qualify: text, say-hi, image, voice, question, private picture, the three
        // gift kinds and the three call-ending kinds. Any other type, or a null msgType, returns
        // false.
        if (t == ChatType.TEXT || t == ChatType.SAY_HI || t == ChatType.IMAGE
                || t == ChatType.VOICE || t == ChatType.QUESTION || t == ChatType.PRIVACY_PIC
                || t == ChatType.GIFT || t == ChatType.GIFT_GLOBAL || t == ChatType.GIFT_REQUEST
                || t == ChatType.MEDIA_CALL_CANCEL || t == ChatType.MEDIA_CALL_DECLINE
                || t == ChatType.MEDIA_CALL_END) {
            return true;
        }
        return false;
    }
}
