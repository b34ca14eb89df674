/*
 * Builds outgoing one-to-one ChatMessage objects sent by the current user. create takes a snapshot
 * of the user's id, nick, avatar and profile from IMClient, and adds a fresh message id, the
 * current time, status SENDING and direction SEND. One content method then sets msgType, the
 * preview content and a typed ExtensionData payload. toMessage copies everything into a new
 * ChatMessage. Content methods return the same builder so calls chain, and a later call overwrites
 * what an earlier one set.
 */
package com.cloud.im;

import android.os.Build;

import androidx.annotation.NonNull;

import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.liveroom.ImManager;
import com.cloud.im.model.mediacall.IMMediaCallMsgType;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.message.GiftScene;
import com.cloud.im.model.message.RelationType;
import com.cloud.im.model.message.TalkType;
import com.cloud.im.model.message.TipsType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.ExtensionData;
import com.cloud.im.model.newmsg.GiftRequestEntity;
import com.cloud.im.model.newmsg.MediaCallEntity;
import com.cloud.im.model.newmsg.MsgGiftEntity;
import com.cloud.im.model.newmsg.MsgPictureEntity;
import com.cloud.im.model.newmsg.MsgVoiceEntity;
import com.cloud.im.model.newmsg.PrivacyPicEntity;
import com.cloud.im.model.newmsg.SayHiEntity;
import com.cloud.im.model.newmsg.SenderInfo;
import com.cloud.im.model.newmsg.TextEntity;
import com.cloud.im.model.newmsg.TipsEntity;
import com.cloud.im.picture.PictureUtils;
import com.cloud.im.user.UserInfo;
import com.cloud.im.util.DeviceUtils;
import com.cloud.im.util.FileUtils;
import com.cloud.im.util.IMSession;

public class ChatMessageBuilder {
    private String msgId;
    private long fromId;
    private long convId;
    private ChatStatus status;
    private RelationType relationType;
    private TalkType talkType;
    private String fromNick;
    private String avatar;
    /**
     * Nothing in this builder assigns seq, so toMessage always passes 0.
     */
    private int seq;
    private long timestamp;
    /**
     * Stays null until a content method runs, so toMessage called straight after create yields a
     * message with no type.
     */
    private ChatType msgType;
    private String content;
    private ChatDirection direction;
    private SenderInfo senderInfo;
    private ExtensionData extensionData;

    /**
     * Dereferences the user returned by IMClient right away, so that user must be set first or a
     * NullPointerException is thrown.
     */
    public static ChatMessageBuilder create(long convId) {
        var me = IMClient.getInstance().getUserInfo();
        var builder = new ChatMessageBuilder();
        builder.msgId = IMSession.generateMsgId();
        builder.fromId = me.getUserId();
        builder.convId = convId;
        // SENDING is kept unless tips (directly or through blocked or tipsByCode) replaces it with
        // RECV_UNREADED.
        builder.status = ChatStatus.SENDING;
        builder.relationType = RelationType.NORMAL;
        builder.talkType = TalkType.C2CTalk;
        builder.fromNick = me.getUserName();
        builder.avatar = me.getAvatar();
        builder.timestamp = System.currentTimeMillis();
        builder.direction = ChatDirection.SEND;

        var senderInfo = new SenderInfo();
        // Location and level are fixed at zero instead of being read from the user, while gender,
        // age and country come from the profile.
        senderInfo.latitude = 0.0f;
        senderInfo.longitude = 0.0f;
        senderInfo.level = 0;
        senderInfo.gender = me.getGender();
        senderInfo.age = me.getAge();
        senderInfo.country = me.getCountry();
        senderInfo.countryIcon = me.getCountryIcon();
        builder.senderInfo = senderInfo;
        return builder;
    }

    /**
     * Copies the fields one by one. The sender's avatar goes into the message field spelled
     * avater. extensionData is shared with the builder, not duplicated.
     */
    public ChatMessage toMessage() {
        var message = new ChatMessage();
        message.msgId = msgId;
        message.fromId = fromId;
        message.convId = convId;
        message.content = content;
        message.status = status;
        message.relationType = relationType;
        message.talkType = talkType;
        message.fromNick = fromNick;
        message.avater = avatar;
        message.seq = seq;
        message.timestamp = timestamp;
        message.msgType = msgType;
        message.direction = direction;
        message.senderInfo = senderInfo;
        message.extensionData = extensionData;
        // Marks the message rich only when its conversation id equals ImManager's rich
        // conversation id; otherwise isRich keeps ChatMessage's default.
        if (message.convId == ImManager.getInstance().getRichConvId()) {
            message.isRich = true;
        }
        return message;
    }

    /**
     * Shortcut for tips that takes its text from the formatter for BLOCKED.
     */
    public ChatMessageBuilder blocked() {
        return tips(TipsType.BLOCKED, AppSettings.MsgContentFormatter.getTipsContent(TipsType.BLOCKED));
    }

    public ChatMessageBuilder tipsByCode(int code) {
        // The numeric code is offset by 100 before the enum lookup, so code 3 looks up
        // TipsType.valueOf(103).
        var tipType = TipsType.valueOf(code + 100);
        return tips(tipType, AppSettings.MsgContentFormatter.getTipsContent(tipType));
    }

    public ChatMessageBuilder gift(UserInfo anchorInfo, IMGiftBean gift, GiftScene scene, int num) {
        this.msgType = ChatType.GIFT;

        var entity = new MsgGiftEntity();
        entity.diamond = gift.getDiamond();
        entity.giftId = gift.getId();
        entity.giftType = MsgGiftEntity.GiftType.valueOf(gift.getGiftType());
        // Null name, image and effect from the gift bean become empty strings, so the entity never
        // carries null for these three.
        entity.name = gift.getName() != null ? gift.getName() : "";
        entity.image = gift.getImage() != null ? gift.getImage() : "";
        entity.effect = gift.getEffect() != null ? gift.getEffect() : "";
        entity.scene = scene;
        // Only a global value of exactly 1 counts as global; 0 or 2 both give false.
        entity.isGlobal = gift.getGlobal() == 1;
        entity.isLuck = false;
        // Counts of zero or below are raised to one: num 0 gives 1, num 5 stays 5.
        entity.num = num <= 0 ? 1: num;
        entity.hasMusic = 0;
        entity.userInfo = anchorInfo;

        // The preview text depends only on the message type here, because null is passed as the
        // second argument.
        this.content = AppSettings.MsgContentFormatter.getMsgContent(this.msgType, null);
        this.extensionData = entity;
        return this;
    }

    /**
     * Fills the same gift fields as gift, except that no count, global flag, luck flag, music flag
     * or user is set.
     */
    public ChatMessageBuilder giftRequest(IMGiftBean gift, GiftScene scene) {
        this.msgType = ChatType.GIFT_REQUEST;

        var entity = new GiftRequestEntity();
        entity.diamond = gift.getDiamond();
        entity.giftId = gift.getId();
        entity.giftType = MsgGiftEntity.GiftType.valueOf(gift.getGiftType());
        entity.name = gift.getName() != null ? gift.getName() : "";
        entity.image = gift.getImage() != null ? gift.getImage() : "";
        entity.effect = gift.getEffect() != null ? gift.getEffect() : "";
        entity.scene = scene;

        this.content = AppSettings.MsgContentFormatter.getMsgContent(this.msgType, null);
        this.extensionData = entity;
        return this;
    }

    public ChatMessageBuilder image(@NonNull String localPath) {
        this.msgType = ChatType.IMAGE;

        // Passes true as the second argument only on a device DeviceUtils reports as special that
        // is running exactly API level Q.
        var info = PictureUtils.readPictureInfo(localPath, DeviceUtils.isSpecialDevice() && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q);
        var entity = new MsgPictureEntity();
        entity.fileId = FileUtils.getFileId(localPath);
        entity.localPath = localPath;
        entity.width = info.width;
        entity.heigh = info.height;
        entity.picType = info.picType;
        // The file size is narrowed to int after being read from the local path.
        entity.size = (int) FileUtils.getFileSize(entity.localPath);

        this.content = AppSettings.MsgContentFormatter.getMsgContent(this.msgType, null);
        this.extensionData = entity;
        return this;
    }

    public ChatMessageBuilder mediaCall(@NonNull IMMediaCallType mediaCallType, @NonNull IMMediaCallMsgType callMsgType, int duration, String roomId) {
        return mediaCallDetailed(mediaCallType, callMsgType, duration, roomId, false);
    }

    public ChatMessageBuilder mediaCallDetailed(@NonNull IMMediaCallType mediaCallType, @NonNull IMMediaCallMsgType callMsgType, int duration, String roomId, boolean isAnchor) {
        // Maps the two decline kinds to MEDIA_CALL_DECLINE, END to MEDIA_CALL_END, and six others
        // to MEDIA_CALL_CANCEL. A constant not listed here leaves msgType as it was.
        switch (callMsgType) {
            case DECLINE, DECLINE_BY -> this.msgType = ChatType.MEDIA_CALL_DECLINE;
            case END -> this.msgType = ChatType.MEDIA_CALL_END;
            case CANCEL, CANCEL_BY, FAILED, NOT_ANSWER, NOT_ANSWER_BY, ONLINE -> this.msgType = ChatType.MEDIA_CALL_CANCEL;
        }

        var entity = new MediaCallEntity();
        entity.type = mediaCallType;
        // The description receives the raw duration, before the clamp on the next line.
        entity.desc = AppSettings.MsgContentFormatter.getMediaCallDesc(mediaCallType, callMsgType, duration, isAnchor);
        // Negative durations are stored as zero: -5 becomes 0, and 30 stays 30.
        entity.duration = duration < 0 ? 0: duration;
        entity.roomId = roomId;
        // The preview depends only on the media call type, not on how the call ended.
        this.content = AppSettings.MsgContentFormatter.getMediaCallContent(mediaCallType);
        this.extensionData = entity;
        return this;
    }

    public ChatMessageBuilder privacyPic(@NonNull String localPath, int diamond, int expire) {
        this.msgType = ChatType.PRIVACY_PIC;

        var info = PictureUtils.readPictureInfo(localPath, DeviceUtils.isSpecialDevice() && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q);
        var entity = new PrivacyPicEntity();
        entity.fileId = FileUtils.getFileId(localPath);
        entity.localPath = localPath;
        entity.width = info.width;
        entity.heigh = info.height;
        entity.picType = info.picType;
        entity.size = (int) FileUtils.getFileSize(entity.localPath);
        // A price of zero or below falls back to 100: diamond 0 gives 100, and 50 stays 50.
        entity.diamond = diamond <= 0 ? 100 : diamond;
        entity.expire = expire;
        // A new private picture always starts with status 0.
        entity.status = 0;

        this.content = AppSettings.MsgContentFormatter.getMsgContent(this.msgType, null);
        this.extensionData = entity;
        return this;
    }

    public ChatMessageBuilder sayHi() {
        msgType = ChatType.SAY_HI;
        content = AppSettings.MsgContentFormatter.getMsgContent(msgType, null);
        extensionData = new SayHiEntity("hi");
        return this;
    }

    /**
     * The same string is used both as the preview content and inside the TextEntity.
     */
    public ChatMessageBuilder text(@NonNull String content) {
        this.msgType = ChatType.TEXT;
        this.content = content;
        this.extensionData = new TextEntity(content);
        return this;
    }

    public ChatMessageBuilder tips(TipsType code, String tips) {
        this.msgType = ChatType.TIPS;
        // Switches the status away from the SENDING value set by create.
        this.status = ChatStatus.RECV_UNREADED;
        this.content = tips;
        this.extensionData = new TipsEntity(code, tips);
        return this;
    }

    public ChatMessageBuilder voice(@NonNull String localPath, int duration) {
        this.msgType = ChatType.VOICE;

        var entity = new MsgVoiceEntity();
        entity.fId = FileUtils.getFileId(localPath);
        entity.name = "";
        entity.localPath = localPath;
        // Voice clips are always tagged AMR, whatever the file at localPath contains.
        entity.type = MsgVoiceEntity.VoiceType.AMR;
        entity.duration = duration;
        entity.size = (int) FileUtils.getFileSize(entity.localPath);

        this.content = AppSettings.MsgContentFormatter.getMsgContent(this.msgType, null);
        this.extensionData = entity;
        return this;
    }
}
