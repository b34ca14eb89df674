/*
 * Builds liveroom LiveMessage objects in the same way LiveMessageBuilder builds live messages, but
 * with the liveroom model types. create stores the sender fields, a fresh message id, seq 0, the
 * time and the room id. gift, giftRequest, cmd, text or welcome then sets the type, content,
 * LiveRoomMessageBase payload and needAddToList, and toMessage copies the fields into a new
 * message. Each method returns the same builder, so a later call overwrites what an earlier one
 * set.
 */
package com.cloud.im;

import androidx.annotation.NonNull;

import com.cloud.im.http.model.IMLiveRoomGiftBean;
import com.cloud.im.model.liveroom.AtUserInfoModel;
import com.cloud.im.model.liveroom.IMLiveRoomGiftType;
import com.cloud.im.model.liveroom.IMLiveRoomMsgType;
import com.cloud.im.model.liveroom.LiveGiftInfoModel;
import com.cloud.im.model.liveroom.LiveGiftRequestModel;
import com.cloud.im.model.liveroom.LiveMessage;
import com.cloud.im.model.liveroom.LiveRequestGiftNotice;
import com.cloud.im.model.liveroom.LiveRoomMessageBase;
import com.cloud.im.model.liveroom.LiveRoomSessionModel;
import com.cloud.im.model.liveroom.LiveRoomTextMessage;
import com.cloud.im.model.liveroom.LiveSendGiftNotice;
import com.cloud.im.user.UserInfo;
import com.cloud.im.util.IMSession;

import java.util.List;

public class RoomMessageBuilder {
    private String msgId;
    private IMLiveRoomMsgType msgType;
    private long fromUin;
    private int fromUserType;
    private String fromNick;
    private String fromAvatar;
    private long seq;
    private long timestamp;
    private long roomId;
    private String content;
    private LiveRoomMessageBase extData;
    /**
     * Starts true. cmd turns it off, and gift, giftRequest, text and welcome all set it to true.
     */
    private boolean needAddToList = true;

    public static RoomMessageBuilder create(long roomId) {
        var me = IMClient.getInstance().getUserInfo();
        var builder = new RoomMessageBuilder();
        builder.msgId = IMSession.generateMsgId();
        builder.fromUserType = me.getUserType();
        builder.fromUin = me.getUserId();
        builder.fromNick = me.getUserName();
        builder.fromAvatar = me.getAvatar();
        builder.seq = 0L;
        builder.timestamp = System.currentTimeMillis();
        builder.roomId = roomId;
        // results are read but not used
        me.getCountry();
        me.getCountryIcon();
        try {
            Integer.parseInt(me.getAge());
        } catch (Exception e) {
        }
        me.getGender();
        return builder;
    }

    /**
     * Turns a numeric string into an int and returns 0 when parsing fails: "42" gives 42, while
     * "abc" or null gives 0.
     */
    private int parseIntOrZero(String str) {
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            return 0;
        }
    }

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

    public RoomMessageBuilder gift(long anchorUin, long anchorImuin, UserInfo userInfo, IMLiveRoomGiftBean gift, int num) {
        msgType = IMLiveRoomMsgType.GIFT;

        var extData = new LiveSendGiftNotice();
        var giftInfo = new LiveGiftInfoModel();
        giftInfo.price = gift.getDiamond();
        // The string id is parsed into an int here, while giftRequest keeps the string id as it
        // is.
        giftInfo.giftId = parseIntOrZero(gift.getId());
        giftInfo.giftType = IMLiveRoomGiftType.valueOf(gift.getGiftType());
        giftInfo.name = gift.getName() != null ? gift.getName() : "";
        giftInfo.image = gift.getImage() != null ? gift.getImage() : "";
        giftInfo.effect = gift.getEffect() != null ? gift.getEffect() : "";
        // The scene is always 0 and the music flag always false, whatever the gift bean holds.
        giftInfo.scene = 0;
        giftInfo.isGlobal = gift.getGlobal() == 1;
        giftInfo.isLuck = false;
        // Counts of zero or below become one: num -2 gives 1.
        giftInfo.num = num <= 0 ? 1: num;
        giftInfo.hasMusic = false;

        // Both the send and request payloads carry the anchor's two ids in a LiveRoomSessionModel.
        extData.roomSession = new LiveRoomSessionModel(anchorUin, anchorImuin);
        extData.giftInfo = giftInfo;
        extData.userInfo = userInfo;

        content = "live_room_gift";
        this.extData = extData;
        this.needAddToList = true;
        return this;
    }

    public RoomMessageBuilder giftRequest(long anchorUin, long anchorImuin, UserInfo userInfo, IMLiveRoomGiftBean gift) {
        msgType = IMLiveRoomMsgType.GIFT_REQUEST;

        var extData = new LiveRequestGiftNotice();
        var giftRequest = new LiveGiftRequestModel();
        giftRequest.diamond = gift.getDiamond();
        giftRequest.giftId = gift.getId();
        giftRequest.giftType = IMLiveRoomGiftType.valueOf(gift.getGiftType());
        giftRequest.name = gift.getName() != null ? gift.getName() : "";
        giftRequest.image = gift.getImage() != null ? gift.getImage() : "";
        giftRequest.effect = gift.getEffect() != null ? gift.getEffect() : "";

        extData.roomSession = new LiveRoomSessionModel(anchorUin, anchorImuin);
        extData.giftRequest = giftRequest;
        extData.userInfo = userInfo;

        content = "live_room_gift_request";
        this.extData = extData;
        this.needAddToList = true;
        return this;
    }

    /**
     * Takes its message type from the caller, clears any payload set before, and keeps the message
     * out of the list.
     */
    public RoomMessageBuilder cmd(IMLiveRoomMsgType cmdType) {
        msgType = cmdType;

        content = "live_room_cmd";
        extData = null;
        this.needAddToList = false;
        return this;
    }

    public RoomMessageBuilder text(@NonNull String content, List<AtUserInfoModel> atUinList) {
        msgType = IMLiveRoomMsgType.TEXT;
        var extData = new LiveRoomTextMessage();
        extData.content = content;
        extData.atUinList = atUinList;

        this.content = content;
        this.extData = extData;
        this.needAddToList = true;
        return this;
    }

    /**
     * Leaves extData untouched, so a fresh builder sends no payload, while a builder already used
     * for another method keeps the earlier payload.
     */
    public RoomMessageBuilder welcome(@NonNull String content) {
        msgType = IMLiveRoomMsgType.WELCOME;

        this.content = content;
        this.needAddToList = true;
        return this;
    }
}
