/*
 * Builds LiveMessage objects for a room, sent by the current user. create stores the user's id,
 * type, nick and avatar, a fresh message id, seq 0, the current time and the room id. One content
 * method then sets msgType, a fixed content key or the user's text, the LiveExtData payload and
 * needAddToList, and toMessage copies everything into a new LiveMessage. The methods return the
 * same builder, and the last one called decides what the message holds.
 */
package com.cloud.im;

import androidx.annotation.NonNull;

import com.cloud.im.model.live.AtUserInfo;
import com.cloud.im.model.live.AudioRoomInfoModel;
import com.cloud.im.model.live.IMLiveEmojiType;
import com.cloud.im.model.live.IMLiveMsgType;
import com.cloud.im.model.live.LiveEmojiEntity;
import com.cloud.im.model.live.LiveExtData;
import com.cloud.im.model.live.LiveInviteRoomEntity;
import com.cloud.im.model.live.LiveInviteSeatEntity;
import com.cloud.im.model.live.LiveMessage;
import com.cloud.im.model.live.TextMessage;
import com.cloud.im.util.IMSession;

import java.util.List;

public class LiveMessageBuilder {
    private String msgId;
    private IMLiveMsgType msgType;
    private long fromUin;
    private int fromUserType;
    private String fromNick;
    private String fromAvatar;
    private long seq;
    private long timestamp;
    private long roomId;
    private String content;
    private LiveExtData extData;
    /**
     * Starts true. emoji and both invite methods set it to false, and text sets it back to true.
     */
    private boolean needAddToList = true;

    /**
     * Reads the user from IMClient without a null check, so that user must be set first.
     */
    public static LiveMessageBuilder create(long roomId) {
        var me = IMClient.getInstance().getUserInfo();
        var builder = new LiveMessageBuilder();
        builder.msgId = IMSession.generateMsgId();
        builder.fromUserType = me.getUserType();
        builder.fromUin = me.getUserId();
        builder.fromNick = me.getUserName();
        builder.fromAvatar = me.getAvatar();
        // seq is set to 0 here and nothing later changes it.
        builder.seq = 0L;
        builder.timestamp = System.currentTimeMillis();
        builder.roomId = roomId;
        return builder;
    }

    /**
     * extData is shared with the builder rather than duplicated, so changes made to it afterwards
     * show up in the message.
     */
    public LiveMessage toMessage() {
        var msg = new LiveMessage();
        msg.msgId = msgId;
        msg.msgType = msgType;
        msg.fromUin = fromUin;
        msg.fromUserType = fromUserType;
        msg.fromNick = fromNick;
        msg.fromAvatar = fromAvatar;
        msg.seq = seq;
        msg.timestamp = timestamp;
        msg.roomId = roomId;
        msg.content = content;
        msg.extData = extData;
        msg.needAddToList = needAddToList;
        return msg;
    }

    public LiveMessageBuilder emoji(@NonNull String localPath, int seatId) {
        msgType = IMLiveMsgType.LIVE_EMOJI;
        content = "live_emoji";
        var extData = new LiveEmojiEntity();
        extData.localPath = localPath;
        extData.seatId = seatId;
        // The emoji type is always SVG, whatever file localPath names.
        extData.emojiType = IMLiveEmojiType.SVG;

        this.extData = extData;
        this.needAddToList = false;
        return this;
    }

    public LiveMessageBuilder inviteEnterRoom(@NonNull AudioRoomInfoModel roomInfo, List<Long> toUinList) {
        msgType = IMLiveMsgType.LIVE_INVITE_ENTER_ROOM;
        content = "live_invite_enter_room";
        var extData = new LiveInviteRoomEntity();
        extData.roomInfo = roomInfo;
        // The list reference is stored as given, with no copy and no null check.
        extData.toUinList = toUinList;

        this.extData = extData;
        this.needAddToList = false;
        return this;
    }

    public LiveMessageBuilder inviteEnterSeat(@NonNull AudioRoomInfoModel roomInfo, List<Long> toUinList, int seatId) {
        msgType = IMLiveMsgType.LIVE_INVITE_ENTER_SEAT;
        content = "live_invite_enter_seat";
        var extData = new LiveInviteSeatEntity();
        extData.roomInfo = roomInfo;
        extData.toUinList = toUinList;
        // Unlike inviteEnterRoom, this also records which seat the invite is for.
        extData.seatId = seatId;

        this.extData = extData;
        this.needAddToList = false;
        return this;
    }

    public LiveMessageBuilder text(@NonNull String content, List<AtUserInfo> atUinList) {
        msgType = IMLiveMsgType.TEXT;
        this.content = content;
        var extData = new TextMessage();
        // The text goes both into the message content and into the TextMessage payload, together
        // with the @-mention list.
        extData.content = content;
        extData.atUinList = atUinList;

        this.extData = extData;
        this.needAddToList = true;
        return this;
    }
}
