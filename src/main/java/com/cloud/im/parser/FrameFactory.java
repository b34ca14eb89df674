/*
 * Turns client models into PbFrame.Frame objects ready to send. Most builders fill a protobuf
 * request and hand it to build(), which sets the command, the next sequence number from the
 * IMSession singleton, a new request id, and the serialized body. Chat messages skip build() and
 * reuse the message id as request id. chatContent chooses the content encoding by the runtime
 * class of the message's extension data. Strings pass through nonNull, because protobuf setters
 * throw NullPointerException on null; enum fields are dereferenced and must be non-null.
 */
package com.cloud.im.parser;

import com.cloud.im.model.live.LiveEmojiEntity;
import com.cloud.im.model.live.LiveInviteRoomEntity;
import com.cloud.im.model.live.LiveInviteSeatEntity;
import com.cloud.im.model.live.LivePermissionModel;
import com.cloud.im.model.live.TextMessage;
import com.cloud.im.model.liveroom.LiveRequestGiftNotice;
import com.cloud.im.model.liveroom.LiveRoomSessionModel;
import com.cloud.im.model.liveroom.LiveRoomTextMessage;
import com.cloud.im.model.liveroom.LiveSendGiftNotice;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.GiftRequestEntity;
import com.cloud.im.model.newmsg.MediaCallEntity;
import com.cloud.im.model.newmsg.MsgGiftEntity;
import com.cloud.im.model.newmsg.MsgPictureEntity;
import com.cloud.im.model.newmsg.MsgVoiceEntity;
import com.cloud.im.model.newmsg.PrivacyPicEntity;
import com.cloud.im.model.newmsg.SayHiEntity;
import com.cloud.im.model.newmsg.SenderInfo;
import com.cloud.im.model.newmsg.TextEntity;
import com.cloud.im.proto.PbAudioRoom;
import com.cloud.im.proto.PbCommon;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbHandShake;
import com.cloud.im.proto.PbLiveConnect;
import com.cloud.im.proto.PbLiveMessage;
import com.cloud.im.proto.PbLiveRoom;
import com.cloud.im.proto.PbLiveRoomMessage;
import com.cloud.im.proto.PbMediaCall;
import com.cloud.im.proto.PbMessage;
import com.cloud.im.proto.PbOffline;
import com.cloud.im.user.ImUser;
import com.cloud.im.util.IMSession;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

/**
 * Builds the frames the client sends. A reply's command is its request's command + 1; pushes
 * use the commands that ProtoMessageParser checks.
 */
public class FrameFactory {

    /**
     * These go into Frame.cmd, so each value must match what the server expects for that request.
     * Changing one redirects every frame that uses it.
     */
    public static final int CMD_HANDSHAKE = 257;
    public static final int CMD_HEARTBEAT = 259;
    public static final int CMD_LIVE_MSG = 1025;
    public static final int CMD_MSG = 1281;
    public static final int CMD_OFFLINE_MSG = 1297;
    public static final int CMD_MEDIA_CALL = 1792;
    public static final int CMD_MEDIA_CALL_NTY_ACK = 1795;
    public static final int CMD_MEDIA_CALL_PERMISSION = 1797;
    public static final int CMD_AUDIO_ROOM = 2048;
    public static final int CMD_LIVE_CONNECT = 2304;
    public static final int CMD_LIVE_CONNECT_PERMISSION = 2309;
    public static final int CMD_LIVE_CONNECT_HEARTBEAT = 2311;
    public static final int CMD_LIVE_ROOM = 8192;
    public static final int CMD_LIVE_ROOM_MSG = 8198;

    /** Audio-room request actions. */
    public static final int AUDIO_ROOM_ENTER = 1;
    public static final int AUDIO_ROOM_PERMISSION = 2;

    /** A frame with a fresh sequence number and request id. */
    public static PbFrame.Frame build(int cmd, MessageLite body) {
        // Each call advances the shared sequence counter, so frames built and then dropped still
        // use up numbers. A null body becomes an empty ByteString, not an unset field.
        return PbFrame.Frame.newBuilder().setCmd(cmd).setSeq(IMSession.get().nextSeq())
                .setRequestId(IMSession.generateMsgId())
                .setBody(body == null ? ByteString.EMPTY : body.toByteString()).build();
    }

    public static PbFrame.Frame buildHandshake(ImUser user, String appKey, String deviceId, String sessionId) {
        // Only the user id goes in unchanged. The token, app key, device id and session id are
        // sent as "" when null.
        return build(CMD_HANDSHAKE, PbHandShake.C2SHandshakeReq.newBuilder().setUin(user.getUserId())
                .setToken(nonNull(user.getToken())).setAppKey(nonNull(appKey))
                .setDeviceId(nonNull(deviceId)).setSessionId(nonNull(sessionId)).build());
    }

    public static PbFrame.Frame buildHeartbeat() {
        // Heartbeats carry no payload, so the body is the empty ByteString.
        return build(CMD_HEARTBEAT, null);
    }

    public static PbFrame.Frame buildOfflineRequest() {
        // The default instance has no fields set and so serializes to zero bytes; the command
        // alone asks for offline messages.
        return build(CMD_OFFLINE_MSG, PbOffline.C2SOfflineMsgReq.getDefaultInstance());
    }

    public static PbFrame.Frame buildEnterRoom(IMSession session, ImUser user, long roomId, int liveType) {
        // Uses the same command as createPermissionFrame. The action value AUDIO_ROOM_ENTER tells
        // the two requests apart, and this one also carries liveType.
        return build(CMD_AUDIO_ROOM, PbAudioRoom.C2SAudioRoomReq.newBuilder().setAction(AUDIO_ROOM_ENTER)
                .setRoomId(roomId).setLiveType(liveType).build());
    }

    public static PbFrame.Frame createPermissionFrame(IMSession session, LivePermissionModel model) {
        // The room, anchor and app ids come straight from the model; the action is
        // AUDIO_ROOM_PERMISSION.
        return build(CMD_AUDIO_ROOM, PbAudioRoom.C2SAudioRoomReq.newBuilder().setAction(AUDIO_ROOM_PERMISSION)
                .setRoomId(model.roomId).setAnchorId(model.anchorId).setAppId(model.appId).build());
    }

    public static PbFrame.Frame createLiveRoomPermissionFrame(IMSession session, LiveRoomSessionModel model) {
        // The model converts itself to its session proto, which is the whole request.
        return build(CMD_LIVE_ROOM, PbLiveRoom.C2SLiveRoomReq.newBuilder().setSession(model.toProto()).build());
    }

    public static PbFrame.Frame buildMediaCallPermission(IMSession session, String callId, IMMediaCallType type) {
        // A null callId is sent as "", and type must be non-null because its code is read.
        return build(CMD_MEDIA_CALL_PERMISSION, PbMediaCall.C2SMediaCallPermissionReq.newBuilder()
                .setCallId(nonNull(callId)).setType(type.value()).build());
    }

    public static PbFrame.Frame buildLiveVideoPermission(IMSession session, String roomId, int roomType) {
        // Here the room id is a string, nulls becoming "", unlike the numeric ids of the other
        // live connect frames.
        return build(CMD_LIVE_CONNECT_PERMISSION, PbLiveConnect.C2SLiveConnectPermissionReq.newBuilder()
                .setRoomId(nonNull(roomId)).setRoomType(roomType).build());
    }

    public static PbFrame.Frame buildLiveVideoHeartbeat(IMSession session, int roomId) {
        // This heartbeat takes an int room id, while buildLiveConnect uses long ids.
        return build(CMD_LIVE_CONNECT_HEARTBEAT, PbLiveConnect.C2SLiveConnectHeartbeat.newBuilder().setRoomId(roomId).build());
    }

    /** A call signal (see ImManager's CALL_* actions) to the other side of a call. */
    public static PbFrame.Frame buildMediaCall(int action, long toUin, IMMediaCallType type, String roomId, int duration) {
        // roomId may be null and is then sent as "". The duration is passed through unchanged.
        return build(CMD_MEDIA_CALL, PbMediaCall.C2SMediaCallReq.newBuilder().setAction(action).setToUin(toUin)
                .setType(type.value()).setRoomId(nonNull(roomId)).setDuration(duration).build());
    }

    /** A live video call signal (ImManager's LIVE_* actions) to toUin. */
    public static PbFrame.Frame buildLiveConnect(int action, long toUin, long roomId, long streamId) {
        // Every argument is copied unchanged; no nonNull step is needed because all are numbers.
        return build(CMD_LIVE_CONNECT, PbLiveConnect.C2SLiveConnectReq.newBuilder().setAction(action).setToUin(toUin)
                .setRoomId(roomId).setStreamId(streamId).build());
    }

    public static PbFrame.Frame buildMediaCallNtyAck(String roomId) {
        // Acknowledges a call notice for one room; a null room id goes out as "".
        return build(CMD_MEDIA_CALL_NTY_ACK, PbMediaCall.C2SMediaCallNtyAck.newBuilder().setRoomId(nonNull(roomId)).build());
    }

    /** A chat message to toUin; its request id is the message id, so the reply names the message. */
    public static PbFrame.Frame buildChatMessage(ChatMessage msg, long toUin, int fromUserType) {
        // msgId is set without nonNull, so it must be non-null here, as must relationType,
        // talkType and msgType. The content bytes come from chatContent.
        PbMessage.Msg.Builder builder = PbMessage.Msg.newBuilder().setMsgId(msg.msgId).setFromUin(msg.fromId)
                .setToUin(toUin).setRelation(msg.relationType.value()).setTalkType(msg.talkType.value())
                .setFromNickname(nonNull(msg.fromNick)).setAvatar(nonNull(msg.avater)).setSeq(msg.seq)
                .setTimestamp(msg.timestamp).setContentType(msg.msgType.value()).setFromUsertype(fromUserType)
                .setContent(chatContent(msg));
        SenderInfo info = msg.senderInfo;
        // Without sender info the field stays unset. Only gender, age, country, country icon,
        // coordinates and level are copied.
        if (info != null) {
            builder.setSenderInfo(PbMessage.SenderInfo.newBuilder().setGender(info.gender).setAge(nonNull(info.age))
                    .setCountry(nonNull(info.country)).setCountryIcon(nonNull(info.countryIcon))
                    .setLat(info.latitude).setLng(info.longitude).setLevel(info.level).build());
        }
        // Built by hand, not through build(), so the request id is msgId, not a fresh id. The
        // sequence number is still taken from the shared counter.
        return PbFrame.Frame.newBuilder().setCmd(CMD_MSG).setSeq(IMSession.get().nextSeq())
                .setRequestId(msg.msgId).setBody(builder.build().toByteString()).build();
    }

    private static ByteString chatContent(ChatMessage msg) {
        Object data = msg.extensionData;
        // The checks run in order and the first match wins. The order matters wherever one entity
        // class extends another.
        if (data instanceof TextEntity) {
            return PbMessage.Text.newBuilder().setContent(ByteString.copyFromUtf8(nonNull(((TextEntity) data).content)))
                    .build().toByteString();
        } else if (data instanceof PrivacyPicEntity) {
            PrivacyPicEntity pic = (PrivacyPicEntity) data;
            return PbMessage.PrivacyPicture.newBuilder().setType(pic.picType.value()).setFid(nonNull(pic.fileId))
                    .setMd5(ByteString.copyFromUtf8(nonNull(pic.fileMd5))).setWidth(pic.width).setHeigh(pic.heigh)
                    .setSize(pic.size).setDiamond(pic.diamond).setExpire(pic.expire).setStatus(pic.status)
                    .build().toByteString();
        } else if (data instanceof MsgPictureEntity) {
            // picType must be non-null; the md5 string goes out as UTF-8 bytes.
            MsgPictureEntity pic = (MsgPictureEntity) data;
            return PbMessage.Picture.newBuilder().setType(pic.picType.value()).setFid(nonNull(pic.fileId))
                    .setMd5(ByteString.copyFromUtf8(nonNull(pic.fileMd5))).setWidth(pic.width).setHeigh(pic.heigh)
                    .setSize(pic.size).build().toByteString();
        } else if (data instanceof MsgVoiceEntity) {
            MsgVoiceEntity voice = (MsgVoiceEntity) data;
            return PbMessage.Voice.newBuilder().setFid(nonNull(voice.fId)).setType(voice.type.value())
                    .setDuration(voice.duration).setSize(voice.size).build().toByteString();
        } else if (data instanceof MsgGiftEntity) {
            MsgGiftEntity gift = (MsgGiftEntity) data;
            // giftType and scene must be non-null. A null userInfo becomes the empty default
            // UserInfo.
            return PbMessage.GiftInfo.newBuilder().setDiamond(gift.diamond).setGiftId(nonNull(gift.giftId))
                    .setGiftType(gift.giftType.value()).setName(nonNull(gift.name)).setImage(nonNull(gift.image))
                    .setEffect(nonNull(gift.effect))
                    .setScene(gift.scene.value()).setIsGlobal(gift.isGlobal).setIsLuck(gift.isLuck).setNum(gift.num)
                    .setHasMusic(gift.hasMusic)
                    .setUserInfo(gift.userInfo == null ? PbCommon.UserInfo.getDefaultInstance() : gift.userInfo.toProto())
                    .build().toByteString();
        } else if (data instanceof GiftRequestEntity) {
            GiftRequestEntity gift = (GiftRequestEntity) data;
            return PbMessage.GiftRequest.newBuilder().setDiamond(gift.diamond).setGiftId(nonNull(gift.giftId))
                    .setGiftType(gift.giftType.value()).setName(nonNull(gift.name)).setImage(nonNull(gift.image))
                    .setEffect(nonNull(gift.effect))
                    .setScene(gift.scene.value()).build().toByteString();
        } else if (data instanceof MediaCallEntity) {
            MediaCallEntity call = (MediaCallEntity) data;
            return PbMessage.MediaCallInfo.newBuilder().setType(call.type.value()).setDuration(call.duration)
                    .setRoomId(nonNull(call.roomId)).setException(call.exception).build().toByteString();
        } else if (data instanceof SayHiEntity) {
            // Say-hi text goes out as raw UTF-8 bytes with no wrapping message, unlike text
            // messages.
            return ByteString.copyFromUtf8(nonNull(((SayHiEntity) data).content));
        }
        // A null extensionData or any class not tested above, such as TipsEntity or
        // QuestionEntity, yields empty content.
        return ByteString.EMPTY;
    }

    /** An audio-room message. */
    public static PbFrame.Frame buildLiveMessage(com.cloud.im.model.live.LiveMessage msg) {
        // Any extData not matched below, including null, leaves the content empty.
        ByteString content = ByteString.EMPTY;
        if (msg.extData instanceof TextMessage) {
            content = ((TextMessage) msg.extData).toProto().toByteString();
        } else if (msg.extData instanceof LiveEmojiEntity) {
            content = ((LiveEmojiEntity) msg.extData).toProto().toByteString();
        } else if (msg.extData instanceof LiveInviteRoomEntity) {
            content = ((LiveInviteRoomEntity) msg.extData).toProto().toByteString();
        } else if (msg.extData instanceof LiveInviteSeatEntity) {
            content = ((LiveInviteSeatEntity) msg.extData).toProto().toByteString();
        }
        // The fully qualified type keeps this audio-room LiveMessage apart from the live-room one
        // below. msgType must be non-null, and msgId is not passed through nonNull.
        return build(CMD_LIVE_MSG, PbLiveMessage.LiveMsg.newBuilder().setMsgId(msg.msgId)
                .setContentType(msg.msgType.value()).setFromUin(msg.fromUin).setFromNickname(nonNull(msg.fromNick))
                .setAvatar(nonNull(msg.fromAvatar)).setFromUserType(msg.fromUserType).setSeq(msg.seq)
                .setTimestamp(msg.timestamp).setRoomId(msg.roomId).setContent(content).build());
    }

    /** A video live-room message. */
    public static PbFrame.Frame buildLiveRoomMessage(com.cloud.im.model.liveroom.LiveMessage msg) {
        // Same pattern as buildLiveMessage, using live-room extension types. Unmatched or null
        // extData gives empty content.
        ByteString content = ByteString.EMPTY;
        if (msg.extData instanceof LiveRoomTextMessage) {
            content = ((LiveRoomTextMessage) msg.extData).toProto().toByteString();
        } else if (msg.extData instanceof LiveSendGiftNotice) {
            content = ((LiveSendGiftNotice) msg.extData).toProto().toByteString();
        } else if (msg.extData instanceof LiveRequestGiftNotice) {
            content = ((LiveRequestGiftNotice) msg.extData).toProto().toByteString();
        }
        return build(CMD_LIVE_ROOM_MSG, PbLiveRoomMessage.LiveRoomMsg.newBuilder().setMsgId(msg.msgId)
                .setContentType(msg.msgType.value()).setFromUin(msg.fromUin).setFromNickname(nonNull(msg.fromNick))
                .setAvatar(nonNull(msg.fromAvatar)).setFromUserType(msg.fromUserType).setSeq(msg.seq)
                .setTimestamp(msg.timestamp).setRoomId(msg.roomId).setContent(content).build());
    }

    /**
     * Turns null into "" so protobuf setters never get null; "abc" is returned unchanged and null
     * becomes "".
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
