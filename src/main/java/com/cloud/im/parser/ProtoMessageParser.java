/*
 * Decodes protobuf payloads from the instant-messaging connection into the app's chat,
 * live-stream, live-room, call and payment models. Most parse methods take an untyped frame object
 * and continue only when isValidFrame accepts its command value and finds a non-empty body. The
 * body is then parsed as the matching protobuf type and returned as it is, or handed to one of the
 * three converters (convertMsg, convertLiveMsg, convertLiveRoomMsg). Each converter copies the
 * common header fields first, then switches on the content type to parse the nested content bytes
 * into an extension entity. The class keeps no state of its own; convertMsg also reads the current
 * rich conversation id from the ImManager singleton and builds display text through
 * MsgContentFormatter. A protobuf decode failure is printed and turned into a null return, so
 * callers must check every result for null.
 */
package com.cloud.im.parser;

import com.cloud.im.user.UserInfo;
import com.cloud.im.AppSettings.MsgContentFormatter;
import com.cloud.im.liveroom.ImManager;
import com.cloud.im.model.live.AudioRoomActionEntity;
import com.cloud.im.model.live.AudioRoomRenewMessage;
import com.cloud.im.model.live.AudioRoomSeatActionEntity;
import com.cloud.im.model.live.AudioRoomSwitchEntity;
import com.cloud.im.model.live.IMLiveMsgType;
import com.cloud.im.model.live.LiveEmojiEntity;
import com.cloud.im.model.live.LiveExtData;
import com.cloud.im.model.live.LiveGiftSendMessage;
import com.cloud.im.model.live.LiveInviteRoomEntity;
import com.cloud.im.model.live.LiveInviteSeatEntity;
import com.cloud.im.model.live.LiveMessage;
import com.cloud.im.model.live.TextMessage;
import com.cloud.im.model.liveroom.IMLiveRoomMsgType;
import com.cloud.im.model.liveroom.LiveRequestGiftNotice;
import com.cloud.im.model.liveroom.LiveRoomActionModel;
import com.cloud.im.model.liveroom.LiveRoomMessageBase;
import com.cloud.im.model.liveroom.LiveRoomOverNotice;
import com.cloud.im.model.liveroom.LiveRoomTextMessage;
import com.cloud.im.model.liveroom.LiveRoomViolationNotice;
import com.cloud.im.model.liveroom.LiveSendGiftNotice;
import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.mediacall.IMMediaCallMsgType;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.message.GiftScene;
import com.cloud.im.model.message.RelationType;
import com.cloud.im.model.message.TalkType;
import com.cloud.im.model.newmsg.AnchorCheckEntity;
import com.cloud.im.model.newmsg.AnswerEntity;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.ExtensionData;
import com.cloud.im.model.newmsg.GiftRequestEntity;
import com.cloud.im.model.newmsg.GuidanceEntity;
import com.cloud.im.model.newmsg.LikeEntity;
import com.cloud.im.model.newmsg.MediaCallEntity;
import com.cloud.im.model.newmsg.MsgGiftEntity;
import com.cloud.im.model.newmsg.MsgPictureEntity;
import com.cloud.im.model.newmsg.MsgVoiceEntity;
import com.cloud.im.model.newmsg.PrivacyPicEntity;
import com.cloud.im.model.newmsg.QuestionEntity;
import com.cloud.im.model.newmsg.SayHiEntity;
import com.cloud.im.model.newmsg.SenderInfo;
import com.cloud.im.model.newmsg.TextEntity;
import com.cloud.im.model.newmsg.TypingTextEntity;
import com.cloud.im.model.newmsg.VideoPreloadEntity;
import com.cloud.im.model.newmsg.ViewPrivacyPicEntity;
import com.cloud.im.model.newmsg.ViewProfileEntity;
import com.cloud.im.model.notify.PaymentNotify;
import com.cloud.im.proto.PbAudioRoom;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbHandShake;
import com.cloud.im.proto.PbLiveConnect;
import com.cloud.im.proto.PbLiveMessage;
import com.cloud.im.proto.PbLiveRoom;
import com.cloud.im.proto.PbLiveRoomMessage;
import com.cloud.im.proto.PbMediaCall;
import com.cloud.im.proto.PbMessage;
import com.cloud.im.proto.PbOffline;
import com.cloud.im.proto.PbPayment;
import com.cloud.im.proto.PbSysNotify;
import com.cloud.im.util.CollectionUtils;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and no fields, so no instance is needed and no call depends on an
 * earlier one.
 */
public class ProtoMessageParser {

    /**
     * 消息proto转消息类
     */
    public static ChatMessage parseChatMessage(ByteString data) {
        // This entry point takes the payload bytes directly rather than a frame, so no command
        // value is checked; any ByteString that CollectionUtils.isNotNull accepts is parsed as a
        // chat message.
        if (CollectionUtils.isNotNull(data)) {
            try {
                PbMessage.Msg msg = PbMessage.Msg.parseFrom(data);
                // convertMsg can itself return null (for a null message or a nested content parse
                // failure), so a null here does not always mean the outer parse failed.
                return convertMsg(msg);
            } catch (InvalidProtocolBufferException e) {
                // Only InvalidProtocolBufferException is caught here; the trace is printed and
                // control falls through to the shared null return, so a corrupt payload and
                // missing data look the same to the caller.
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * 解析消息服务器回应信息
     */
    public static PbMessage.S2CMsgRsp parseMsgRsp(Object dataObj) {
        // A frame whose command is not 1282, or whose body is empty, returns null without any
        // parsing, so callers cannot tell a different command apart from an empty body.
        if (isValidFrame(dataObj, 1282)) {
            try {
                return PbMessage.S2CMsgRsp.parseFrom(((PbFrame.Frame) dataObj).getBody());
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * 消息推送
     */
    public static ChatMessage parseMsgPush(Object dataObj) {
        // Two command values are accepted, and both bodies are parsed with the same Msg layout and
        // converted through convertMsg. A push therefore yields the same ChatMessage shape
        // whichever of the two commands carried it.
        if (isValidFrame(dataObj, 1286)
                || isValidFrame(dataObj, 1318)) {
            try {
                return convertMsg(PbMessage.Msg.parseFrom(((PbFrame.Frame) dataObj).getBody()));
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns the raw protobuf response without converting it, so the caller reads conversation
     * data from the generated message directly.
     */
    public static PbOffline.S2CConversationRsp parseConversationRsp(Object dataObj) {
        if (isValidFrame(dataObj, 1300)) {
            try {
                return PbOffline.S2CConversationRsp.parseFrom(((PbFrame.Frame) dataObj).getBody());
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 支付通知
     */
    public static PaymentNotify parsePaymentNotify(ByteString data) {
        // Like parseChatMessage, this takes payload bytes rather than a frame, so there is no
        // command check before decoding.
        if (CollectionUtils.isNotNull(data)) {
            try {
                PbPayment.Payment payment = PbPayment.Payment.parseFrom(data);
                // PaymentNotify.fromProto is reached only when the decoded payment passes the
                // isNotNull check; otherwise the method falls through to null.
                if (CollectionUtils.isNotNull(payment)) {
                    return PaymentNotify.fromProto(payment);
                }
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Accepts only frames carrying command 1316, and hands back the generated system-notify
     * message unchanged.
     */
    public static PbSysNotify.S2CSysNotify parseSysNotify(Object dataObj) {
        if (isValidFrame(dataObj, 1316)) {
            try {
                return PbSysNotify.S2CSysNotify.parseFrom(((PbFrame.Frame) dataObj).getBody());
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 对方输入状态
     */
    public static PbMessage.MsgTypeTypingReq parseTypingReq(Object frame) {
        // The parameter is an untyped object like the other frame parsers; the cast to
        // PbFrame.Frame inside is reached only after isValidFrame has accepted it.
        if (isValidFrame(frame, 1296)) {
            try {
                return PbMessage.MsgTypeTypingReq.parseFrom(((PbFrame.Frame) frame).getBody());
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * The result is a new list in the same order as msgs, holding only the messages convertMsg
     * could build. It can be shorter than the input, and an empty input gives an empty list.
     */
    public static List<ChatMessage> convertMsgList(List<PbMessage.Msg> msgs) {
        List<ChatMessage> messages = new ArrayList<>();
        for (PbMessage.Msg msg : msgs) {
            ChatMessage chatMessage = convertMsg(msg);
            // Entries that convertMsg rejects are dropped silently instead of stopping the whole
            // batch, so one bad message does not lose the rest.
            if (chatMessage != null) {
                messages.add(chatMessage);
            }
        }
        return messages;
    }

    public static PbOffline.S2COfflineMsgRsp parseOfflineMsgRsp(Object frame) {
        // Accepts only command 1298 and returns the offline-message response without converting
        // its contained messages; convertMsgList can turn those into ChatMessage objects.
        if (isValidFrame(frame, 1298)) {
            try {
                return PbOffline.S2COfflineMsgRsp.parseFrom(((PbFrame.Frame) frame).getBody());
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private static boolean isValidFrame(Object obj, int opcodeValue) {
        // The && short-circuits, so the cast to PbFrame.Frame runs only after
        // CollectionUtils.isFrameOfCmd has accepted obj for this command value. Swapping the two
        // operands would cast objects that were never checked.
        return CollectionUtils.isFrameOfCmd(obj, opcodeValue) && CollectionUtils.isNotEmpty(((PbFrame.Frame) obj).getBody());
    }

    /**
     * 初次握手
     */
    public static PbHandShake.S2CHandshakeRsp parseHandshakeRsp(Object frame) {
        // Same pattern as the other frame parsers, for command 258; a handshake frame with an
        // empty body returns null as if it were some other command.
        if (isValidFrame(frame, 258)) {
            try {
                return PbHandShake.S2CHandshakeRsp.parseFrom(((PbFrame.Frame) frame).getBody());
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 语音聊天室
     */
    public static PbAudioRoom.S2CAudioRoomRsp parseAudioRoomRsp(Object frame) {
        // Parses the audio-room response carried by command 2049 and returns the generated message
        // unchanged.
        if (isValidFrame(frame, 2049)) {
            try {
                return PbAudioRoom.S2CAudioRoomRsp.parseFrom(((PbFrame.Frame) frame).getBody());
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * The live-connect parsers from here on differ only in command value and protobuf type. Each
     * one requires an exact command match and a non-empty body, and each returns null on a
     * mismatch or a decode failure.
     */
    public static PbLiveConnect.S2CLiveConnectAcceptNotify parseLiveConnectAcceptNotify(Object frame) {
        if (isValidFrame(frame, 2326)) {
            try {
                return PbLiveConnect.S2CLiveConnectAcceptNotify.parseFrom(((PbFrame.Frame) frame).getBody());
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static PbLiveConnect.S2CLiveConnectCancelNty parseLiveConnectCancelNotify(Object frame) {
        if (isValidFrame(frame, 2323)) {
            try {
                return PbLiveConnect.S2CLiveConnectCancelNty.parseFrom(((PbFrame.Frame) frame).getBody());
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static PbLiveConnect.S2CLiveConnectCancelRsp parseLiveConnectCancelRsp(Object frame) {
        if (isValidFrame(frame, 2322)) {
            try {
                return PbLiveConnect.S2CLiveConnectCancelRsp.parseFrom(((PbFrame.Frame) frame).getBody());
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * The return type is a C2S-prefixed message even though it is decoded from an incoming frame
     * body with command 2313; the caller receives that type as parsed.
     */
    public static PbLiveConnect.C2SLiveConnectCloseNotify parseLiveConnectCloseNotify(Object frame) {
        if (isValidFrame(frame, 2313)) {
            try {
                return PbLiveConnect.C2SLiveConnectCloseNotify.parseFrom(((PbFrame.Frame) frame).getBody());
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static PbLiveConnect.S2CLiveConnectCloseRsp parseLiveConnectCloseRsp(Object frame) {
        if (isValidFrame(frame, 2312)) {
            try {
                return PbLiveConnect.S2CLiveConnectCloseRsp.parseFrom(((PbFrame.Frame) frame).getBody());
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static PbLiveConnect.S2CLiveConnectInviteNotify parseLiveConnectInviteNotify(Object frame) {
        if (isValidFrame(frame, 2320)) {
            try {
                return PbLiveConnect.S2CLiveConnectInviteNotify.parseFrom(((PbFrame.Frame) frame).getBody());
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static PbLiveConnect.S2CLiveConnectNotify parseLiveConnectNotify(Object frame) {
        if (isValidFrame(frame, 2306)) {
            try {
                return PbLiveConnect.S2CLiveConnectNotify.parseFrom(((PbFrame.Frame) frame).getBody());
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * The ack response for command 2308 is likewise decoded as a C2S-prefixed type and returned
     * without conversion.
     */
    public static PbLiveConnect.C2SLiveConnectNotifyAckRsp parseLiveConnectNotifyAckRsp(Object frame) {
        if (isValidFrame(frame, 2308)) {
            try {
                return PbLiveConnect.C2SLiveConnectNotifyAckRsp.parseFrom(((PbFrame.Frame) frame).getBody());
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static PbLiveConnect.S2CLiveConnectPermissionRsp parseLiveConnectPermissionRsp(Object frame) {
        if (isValidFrame(frame, 2310)) {
            try {
                return PbLiveConnect.S2CLiveConnectPermissionRsp.parseFrom(((PbFrame.Frame) frame).getBody());
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static PbLiveConnect.S2CLiveConnectRsp parseLiveConnectRsp(Object frame) {
        if (isValidFrame(frame, 2305)) {
            try {
                return PbLiveConnect.S2CLiveConnectRsp.parseFrom(((PbFrame.Frame) frame).getBody());
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 直播间消息解析
     */
    public static LiveMessage convertLiveMsg(PbLiveMessage.LiveMsg msg) {
        // A null message is rejected up front, so the header reads below never run on it.
        if (CollectionUtils.isNull(msg)) {
            return null;
        }
        // One try block covers every nested parse in the switch, so a content decode failure in
        // any branch discards the whole message, even though its header fields were already
        // copied.
        try {
            LiveMessage liveMessage = new LiveMessage();
            liveMessage.msgId = msg.getMsgId();
            // The content type picks the switch branch below; every other header field is copied
            // the same way for all types.
            liveMessage.msgType = IMLiveMsgType.valueOf(msg.getContentType());
            liveMessage.fromUin = msg.getFromUin();
            liveMessage.fromNick = msg.getFromNickname();
            liveMessage.fromAvatar = msg.getAvatar();
            liveMessage.fromUserType = msg.getFromUserType();
            liveMessage.seq = msg.getSeq();
            liveMessage.timestamp = msg.getTimestamp();
            liveMessage.roomId = msg.getRoomId();
            // Content starts as an empty string, so branches that do not set it, and the default
            // branch, leave "" instead of an unset value.
            liveMessage.content = "";
            LiveExtData entity = null;
            // Each branch parses msg.getContent() as its own protobuf type and sets three things:
            // the extension entity, whether the message goes into the displayed list, and a
            // content label. For example, LIVE_EMOJI gives extData as a LiveEmojiEntity,
            // needAddToList false and content "live_emoji".
            switch (liveMessage.msgType) {
                case TEXT:
                    TextMessage textMessage = TextMessage.fromProto(PbLiveMessage.Text.parseFrom(msg.getContent()));
                    entity = textMessage;
                    // Text messages are listed, and the readable text becomes content so it can be
                    // shown without looking into extData.
                    liveMessage.needAddToList = true;
                    // If TextMessage.fromProto returned null, content stays "" instead of reading
                    // a field from a null object.
                    liveMessage.content = entity != null ? textMessage.content : "";
                    break;
                case LIVE_EMOJI:
                    entity = LiveEmojiEntity.fromProto(PbLiveMessage.Emoji.parseFrom(msg.getContent()));
                    // Emoji messages carry a fixed label and stay out of the list; only their
                    // entity is exposed through extData.
                    liveMessage.needAddToList = false;
                    liveMessage.content = "live_emoji";
                    break;
                case LIVE_GIFT:
                    entity = LiveGiftSendMessage.fromProto(PbLiveMessage.LiveSendGiftNty.parseFrom(msg.getContent()));
                    liveMessage.needAddToList = true;
                    liveMessage.content = "live_gift";
                    break;
                case LIVE_INVITE_ENTER_ROOM:
                    entity = LiveInviteRoomEntity
                            .fromProto(PbLiveMessage.LiveInviteEnterRoom.parseFrom(msg.getContent()));
                    liveMessage.needAddToList = false;
                    liveMessage.content = "live_invite_enter_room";
                    break;
                case LIVE_INVITE_ENTER_SEAT:
                    entity = LiveInviteSeatEntity.fromProto(PbLiveMessage.LiveInviteEnterSeat.parseFrom(msg.getContent()));
                    liveMessage.needAddToList = false;
                    liveMessage.content = "live_invite_enter_seat";
                    break;
                // -----语音直播间--------------------------
                case LIVE_AUDIO_ROOM_ACTION:
                    // Audio-room action, seat-action and renew messages all go into the list,
                    // while room-switch messages below do not.
                    entity = AudioRoomActionEntity
                            .fromProto(PbLiveMessage.AudioRoomAction.parseFrom(msg.getContent()));
                    liveMessage.needAddToList = true;
                    liveMessage.content = "live_room_action";
                    break;
                case LIVE_AUDIO_ROOM_SEAT_ACTION:
                    entity = AudioRoomSeatActionEntity
                            .fromProto(PbLiveMessage.AudioRoomSeatAction.parseFrom(msg.getContent()));
                    liveMessage.needAddToList = true;
                    liveMessage.content = "live_seat_action";
                    break;
                case LIVE_AUDIO_ROOM_RENEW:
                    entity = AudioRoomRenewMessage
                            .fromProto(PbLiveMessage.AudioRoomRenewNty.parseFrom(msg.getContent()));
                    liveMessage.needAddToList = true;
                    liveMessage.content = "live_invite_room_renew";
                    break;
                case LIVE_AUDIO_ROOM_SWITCH:
                    entity = AudioRoomSwitchEntity
                            .fromProto(PbLiveMessage.AudioRoomSwitchNty.parseFrom(msg.getContent()));
                    liveMessage.needAddToList = false;
                    liveMessage.content = "live_room_switch";
                    break;

                // Types without a branch keep a null extData and content "", and needAddToList is
                // not assigned by this method.
                default:
                    break;
            }
            // extData is assigned once after the switch, so every branch, including default, ends
            // with extData matching the entity it built, or null.
            liveMessage.extData = entity;
            return liveMessage;
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static LiveMessage parseLiveMsgPush(Object obj) {
        // Parses command 1030 bodies as LiveMsg and passes them through convertLiveMsg, so both a
        // decode failure and a converter rejection return null.
        if (isValidFrame(obj, 1030)) {
            try {
                PbLiveMessage.LiveMsg msg = PbLiveMessage.LiveMsg.parseFrom(((PbFrame.Frame) obj).getBody());
                return convertLiveMsg(msg);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static PbLiveMessage.S2CLiveMsgRsp parseLiveMsgRsp(Object frame) {
        // Returns the send-response for command 1026 without converting it.
        if (isValidFrame(frame, 1026)) {
            try {
                return PbLiveMessage.S2CLiveMsgRsp.parseFrom(((PbFrame.Frame) frame).getBody());
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 直播间 消息解析
     */
    public static com.cloud.im.model.liveroom.LiveMessage convertLiveRoomMsg(PbLiveRoomMessage.LiveRoomMsg msg) {
        // Rejects a null message before any header field is read.
        if (CollectionUtils.isNull(msg)) {
            return null;
        }
        // As in convertLiveMsg, one try covers all branches, so any nested decode failure drops
        // the message entirely.
        try {
            com.cloud.im.model.liveroom.LiveMessage liveMessage = new com.cloud.im.model.liveroom.LiveMessage();
            liveMessage.msgId = msg.getMsgId();
            liveMessage.msgType = IMLiveRoomMsgType.valueOf(msg.getContentType());
            liveMessage.fromUin = msg.getFromUin();
            liveMessage.fromNick = msg.getFromNickname();
            liveMessage.fromAvatar = msg.getAvatar();
            liveMessage.fromUserType = msg.getFromUserType();
            liveMessage.seq = msg.getSeq();
            liveMessage.timestamp = msg.getTimestamp();
            liveMessage.roomId = msg.getRoomId();
            // Live-room messages also carry the sender's country, flag, age and sex, which the
            // live-stream converter does not copy.
            liveMessage.country = msg.getCountry();
            liveMessage.nationalFlag = msg.getNationalFlag();
            liveMessage.age = msg.getAge();
            liveMessage.sex = msg.getSex();
            // Content defaults to "", so branches that do not set it keep an empty label.
            liveMessage.content = "";
            LiveRoomMessageBase roomBase = null;
            switch (liveMessage.msgType) {
                // SYS and TEXT share one branch: both bodies are decoded as the Text protobuf, and
                // both are listed with their text as content.
                case SYS:
                case TEXT:
                    LiveRoomTextMessage textMessage = LiveRoomTextMessage
                            .fromProto(PbLiveRoomMessage.Text.parseFrom(msg.getContent()));
                    roomBase = textMessage;
                    liveMessage.needAddToList = true;
                    // A null result from LiveRoomTextMessage.fromProto leaves content "" instead
                    // of dereferencing it.
                    liveMessage.content = roomBase != null ? textMessage.content : "";
                    break;
                case GIFT:
                    roomBase = LiveSendGiftNotice.fromProto(PbLiveRoomMessage.LiveSendGiftNty.parseFrom(msg.getContent()));
                    liveMessage.needAddToList = true;
                    liveMessage.content = "live_room_gift";
                    break;
                case GIFT_REQUEST:
                    roomBase = LiveRequestGiftNotice.fromProto(PbLiveRoomMessage.LiveRequestGiftNty.parseFrom(msg.getContent()));
                    liveMessage.needAddToList = true;
                    liveMessage.content = "live_room_request";
                    break;
                case LIVE_ENTER_ROOM:
                // Enter and exit share the LiveRoomAction parse and the same label, but only
                // entries are listed. For example, LIVE_EXIT_ROOM gives needAddToList false with
                // content "live_room_action".
                case LIVE_EXIT_ROOM:
                    roomBase = LiveRoomActionModel.fromProto(PbLiveRoomMessage.LiveRoomAction.parseFrom(msg.getContent()));
                    liveMessage.needAddToList = liveMessage.msgType == IMLiveRoomMsgType.LIVE_ENTER_ROOM;
                    liveMessage.content = "live_room_action";
                    break;
                case LIVE_ROOM_OVER:
                    roomBase = LiveRoomOverNotice.fromProto(PbLiveRoomMessage.LiveRoomOver.parseFrom(msg.getContent()));
                    liveMessage.needAddToList = false;
                    liveMessage.content = "live_room_over";
                    break;
                case LIVE_ANCHOR_LEAVE:
                // Anchor leave and back parse no body at all, so extData ends up null and only the
                // "live_room_cmd" label marks them.
                case LIVE_ANCHOR_BACK:
                    liveMessage.needAddToList = false;
                    liveMessage.content = "live_room_cmd";
                    break;
                case LIVE_ANCHOR_VIOLATION:
                    roomBase = LiveRoomViolationNotice.fromProto(PbLiveRoomMessage.LiveRoomViolation.parseFrom(msg.getContent()));
                    liveMessage.needAddToList = false;
                    liveMessage.content = "live_room_violation";
                    break;
                // Follow notifications are listed but also skip body parsing, so their extData is
                // null.
                case FOLLOW_NOTIFY:
                    liveMessage.needAddToList = true;
                    liveMessage.content = "live_room_follow";
                    break;
                // Unhandled types keep extData null and content "", and needAddToList is not
                // assigned here.
                default:
                    break;
            }
            // Assigned once after the switch, so extData is null for every branch that never set
            // roomBase.
            liveMessage.extData = roomBase;
            return liveMessage;
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static com.cloud.im.model.liveroom.LiveMessage parseLiveRoomMsgPush(Object obj) {
        // Command 8197 bodies are decoded as LiveRoomMsg and converted, and a null can come from
        // either step.
        if (isValidFrame(obj, 8197)) {
            try {
                PbLiveRoomMessage.LiveRoomMsg msg = PbLiveRoomMessage.LiveRoomMsg.parseFrom(((PbFrame.Frame) obj).getBody());
                return convertLiveRoomMsg(msg);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static PbLiveRoomMessage.LiveRoomMsgRsp parseLiveRoomMsgRsp(Object frame) {
        // Returns the live-room send-response for command 8199 without converting it.
        if (isValidFrame(frame, 8199)) {
            try {
                return PbLiveRoomMessage.LiveRoomMsgRsp.parseFrom(((PbFrame.Frame) frame).getBody());
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static PbLiveRoom.S2CLiveRoomRsp parseLiveRoomRsp(Object frame) {
        // Returns the live-room response for command 8193 unchanged.
        if (isValidFrame(frame, 8193)) {
            try {
                return PbLiveRoom.S2CLiveRoomRsp.parseFrom(((PbFrame.Frame) frame).getBody());
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 互动解析
     */
    public static IMMediaCallConnectInfo parseMediaCallConnectInfo(ByteString data) {
        // Takes payload bytes directly, decodes them as the same S2CMediaCallNotify type that
        // parseMediaCallNotify reads from frames, and converts that into IMMediaCallConnectInfo.
        if (CollectionUtils.isNotNull(data)) {
            try {
                PbMediaCall.S2CMediaCallNotify msg = PbMediaCall.S2CMediaCallNotify.parseFrom(data);
                // fromProto runs only when the decoded message passes isNotNull; otherwise the
                // result is null.
                if (CollectionUtils.isNotNull(msg)) {
                    return IMMediaCallConnectInfo.fromProto(msg);
                }
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * IM server 通话推送通知
     */
    public static PbMediaCall.S2CMediaCallNotify parseMediaCallNotify(Object obj) {
        // Unlike parseMediaCallConnectInfo, this returns the raw notify message from a
        // command-1794 frame, leaving conversion to the caller.
        if (isValidFrame(obj, 1794)) {
            try {
                return PbMediaCall.S2CMediaCallNotify.parseFrom(((PbFrame.Frame) obj).getBody());
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static PbMediaCall.S2CMediaCallNtyAckRsp parseMediaCallNtyAckRsp(Object frame) {
        // Returns the ack response carried by command 1796 without conversion.
        if (isValidFrame(frame, 1796)) {
            try {
                return PbMediaCall.S2CMediaCallNtyAckRsp.parseFrom(((PbFrame.Frame) frame).getBody());
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static PbMediaCall.S2CMediaCallPermissionRsp parseMediaCallPermissionRsp(Object obj) {
        // Returns the permission response carried by command 1798 without conversion.
        if (isValidFrame(obj, 1798)) {
            try {
                return PbMediaCall.S2CMediaCallPermissionRsp.parseFrom(((PbFrame.Frame) obj).getBody());
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    // 拨打结果
    public static PbMediaCall.S2CMediaCallRsp parseMediaCallRsp(Object frame) {
        // Returns the dial response carried by command 1793 without conversion.
        if (isValidFrame(frame, 1793)) {
            try {
                return PbMediaCall.S2CMediaCallRsp.parseFrom(((PbFrame.Frame) frame).getBody());
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 消息内容解析
     */
    public static ChatMessage convertMsg(PbMessage.Msg msg) {
        // A null message returns null before any field is read.
        if (CollectionUtils.isNull(msg)) {
            return null;
        }
        // Only InvalidProtocolBufferException from the nested content parses is caught, and a
        // failure in any branch discards the whole message.
        try {
            ExtensionData entity = null;
            ChatMessage chatMessage = new ChatMessage();
            chatMessage.msgId = msg.getMsgId();
            chatMessage.fromId = msg.getFromUin();
            // Every message starts as received-unread. Most branches below switch it to
            // RECV_READED; VOICE, MEDIA_CALL_CANCEL, MEDIA_CALL_DECLINE and types that fall to
            // default keep RECV_UNREADED.
            chatMessage.status = ChatStatus.RECV_UNREADED;
            chatMessage.relationType = RelationType.valueOf(msg.getRelation());
            chatMessage.talkType = TalkType.valueOf(msg.getTalkType());
            // The conversation key depends on the talk type: for C2GTalk it is the message's
            // target (toUin), otherwise it is the sender. For example, a C2GTalk message with
            // toUin 500 from uin 42 files under conversation 500, and any other talk type files it
            // under 42.
            chatMessage.convId = chatMessage.talkType == TalkType.C2GTalk ? msg.getToUin()
                    : msg.getFromUin();
            chatMessage.fromNick = msg.getFromNickname();
            chatMessage.avater = msg.getAvatar();
            chatMessage.seq = msg.getSeq();
            chatMessage.timestamp = msg.getTimestamp();
            chatMessage.ttl = msg.getTtl();
            chatMessage.msgType = ChatType.valueOf(msg.getContentType());
            chatMessage.direction = ChatDirection.RECV;
            PbMessage.SenderInfo info = msg.getSenderInfo();
            // A SenderInfo is always created and attached, even when the branch below is skipped,
            // so chatMessage.senderInfo is never left unassigned by this method.
            SenderInfo senderEntity = new SenderInfo();
            if (info != null) {
                senderEntity.gender = info.getGender();
                senderEntity.age = info.getAge();
                senderEntity.country = info.getCountry();
                senderEntity.countryIcon = info.getCountryIcon();
                senderEntity.latitude = info.getLat();
                senderEntity.longitude = info.getLng();
                senderEntity.level = info.getLevel();
                senderEntity.nickname = info.getNickname();
                senderEntity.avatar = info.getAvatar();
            }
            chatMessage.senderInfo = senderEntity;
            chatMessage.fromUserType = msg.getFromUsertype();
            chatMessage.toUserType = msg.getToUsertype();
            chatMessage.typing = msg.getTyping();
            chatMessage.typingTime = msg.getTypingTime();
            chatMessage.lang = msg.getLang();
            chatMessage.streamId = msg.getStreamId();
            // isRich is only ever set to true here, and only when the conversation id equals the
            // one ImManager currently reports; otherwise it keeps whatever value ChatMessage
            // starts with.
            if (chatMessage.convId == ImManager.getInstance().getRichConvId()) {
                chatMessage.isRich = true;
            }
            // This content is formatted from the header fields alone, before the switch runs, so
            // types that fall to default still get formatted content. Most branches recompute it
            // after building their entity.
            chatMessage.content = MsgContentFormatter.getMsgContent(chatMessage.msgType, chatMessage);
            switch (chatMessage.msgType) {
                case TEXT:
                    // The text body is bytes in the protobuf and is decoded as UTF-8, both for the
                    // entity and for the message's own content.
                    PbMessage.Text text = PbMessage.Text.parseFrom(msg.getContent());
                    String content = text.getContent().toStringUtf8();
                    entity = new TextEntity(content);
                    ((TextEntity) entity).content = content;
                    ((TextEntity) entity).translate_origin_content = text.getTranslateOriginContent();
                    ((TextEntity) entity).atUinListList = text.getAtUserListList(); // 设置@某人信息
                    // Text messages show the decoded text itself as content, replacing the
                    // formatter's value from before the switch.
                    chatMessage.content = content;
                    chatMessage.status = ChatStatus.RECV_READED;
                    break;
                case IMAGE:
                    PbMessage.Picture picture = PbMessage.Picture.parseFrom(msg.getContent());
                    MsgPictureEntity msgPic = new MsgPictureEntity();
                    msgPic.picType = MsgPictureEntity.PicType.valueOf(picture.getType());
                    msgPic.fileId = picture.getFid();
                    // The MD5 field is bytes in the protobuf and is stored by decoding it as UTF-8
                    // text, not by hex-encoding it.
                    msgPic.fileMd5 = picture.getMd5().toStringUtf8();
                    msgPic.width = picture.getWidth();
                    msgPic.heigh = picture.getHeigh();
                    msgPic.size = picture.getSize();
                    entity = msgPic;
                    // Recomputed after the entity is built, but chatMessage.extensionData has not
                    // been assigned yet at this point; only the LIKE and VIEW_PROFILE branches
                    // assign it before calling the formatter.
                    chatMessage.content = MsgContentFormatter.getMsgContent(chatMessage.msgType, chatMessage);
                    chatMessage.status = ChatStatus.RECV_READED;
                    break;
                case VOICE:
                    PbMessage.Voice voice = PbMessage.Voice.parseFrom(msg.getContent());
                    MsgVoiceEntity msgVoice = new MsgVoiceEntity();
                    msgVoice.fId = voice.getFid();
                    // The voice protobuf fields read here include no name, so the name is set to
                    // an empty string.
                    msgVoice.name = "";
                    msgVoice.type = MsgVoiceEntity.VoiceType.valueOf(voice.getType());
                    msgVoice.duration = voice.getDuration();
                    msgVoice.size = voice.getSize();
                    entity = msgVoice;
                    chatMessage.content = MsgContentFormatter.getMsgContent(chatMessage.msgType, chatMessage);
                    break;

                // Cancel, decline and end share one parse of MediaCallInfo; the call type,
                // duration and exception flag feed a description chosen by msgType just below.
                case MEDIA_CALL_CANCEL:
                case MEDIA_CALL_DECLINE:
                case MEDIA_CALL_END:
                    PbMessage.MediaCallInfo mediaCall = PbMessage.MediaCallInfo
                            .parseFrom(msg.getContent());
                    MediaCallEntity mediaCallEntity = new MediaCallEntity();
                    mediaCallEntity.type = IMMediaCallType
                            .valueOf(mediaCall.getType());
                    mediaCallEntity.duration = mediaCall.getDuration();
                    mediaCallEntity.roomId = mediaCall.getRoomId();
                    mediaCallEntity.exception = mediaCall.getException();
                    if (chatMessage.msgType == ChatType.MEDIA_CALL_CANCEL) {
                        // The description receives a boolean that is true only when the exception
                        // field equals exactly 1; any other value, including 0, is passed as
                        // false.
                        mediaCallEntity.desc = MsgContentFormatter.getMediaCallDesc(
                                mediaCallEntity.type,
                                IMMediaCallMsgType.CANCEL_BY,
                                mediaCallEntity.duration,
                                mediaCallEntity.exception == 1);
                    } else if (chatMessage.msgType == ChatType.MEDIA_CALL_DECLINE) {
                        mediaCallEntity.desc = MsgContentFormatter.getMediaCallDesc(
                                mediaCallEntity.type,
                                IMMediaCallMsgType.DECLINE_BY,
                                mediaCallEntity.duration,
                                mediaCallEntity.exception == 1);
                    } else if (chatMessage.msgType == ChatType.MEDIA_CALL_END) {
                        mediaCallEntity.desc = MsgContentFormatter.getMediaCallDesc(
                                mediaCallEntity.type,
                                IMMediaCallMsgType.END,
                                mediaCallEntity.duration,
                                mediaCallEntity.exception == 1);
                        // Among the three call outcomes, only an ended call is marked read;
                        // cancelled and declined calls stay RECV_UNREADED.
                        chatMessage.status = ChatStatus.RECV_READED;
                    } else {
                        mediaCallEntity.desc = "";
                    }
                    // Call messages take their content from getMediaCallContent using only the
                    // call type, so the desc built above does not affect content.
                    chatMessage.content = MsgContentFormatter.getMediaCallContent(mediaCallEntity.type);
                    entity = mediaCallEntity;
                    break;

                case SAY_HI:
                    // The say-hi body is used as raw UTF-8 text with no nested protobuf parse, so
                    // this branch cannot throw InvalidProtocolBufferException.
                    entity = new SayHiEntity(msg.getContent().toStringUtf8());
                    chatMessage.content = MsgContentFormatter.getMsgContent(chatMessage.msgType, chatMessage);
                    chatMessage.status = ChatStatus.RECV_READED;
                    break;

                case PRIVACY_PIC:
                    // 私密照片解析
                    PbMessage.PrivacyPicture privacyPicture = PbMessage.PrivacyPicture.parseFrom(msg.getContent());
                    PrivacyPicEntity msgPrivacyPic = new PrivacyPicEntity();
                    msgPrivacyPic.picType = MsgPictureEntity.PicType.valueOf(privacyPicture.getType());
                    msgPrivacyPic.fileId = privacyPicture.getFid();
                    msgPrivacyPic.fileMd5 = privacyPicture.getMd5().toStringUtf8();
                    msgPrivacyPic.width = privacyPicture.getWidth();
                    msgPrivacyPic.heigh = privacyPicture.getHeigh();
                    msgPrivacyPic.size = privacyPicture.getSize();
                    msgPrivacyPic.diamond = privacyPicture.getDiamond();
                    msgPrivacyPic.expire = privacyPicture.getExpire();
                    msgPrivacyPic.status = privacyPicture.getStatus();

                    entity = msgPrivacyPic;
                    chatMessage.content = MsgContentFormatter.getMsgContent(chatMessage.msgType, chatMessage);
                    chatMessage.status = ChatStatus.RECV_READED;
                    break;

                case VIEW_PRIVACY_PIC:
                    // 查看私密照片
                    ViewPrivacyPicEntity viewPrivacyPicEntity = new ViewPrivacyPicEntity();
                    viewPrivacyPicEntity.content = MsgContentFormatter.getMsgContent(chatMessage.msgType, chatMessage);
                    chatMessage.content = viewPrivacyPicEntity.content;
                    chatMessage.status = ChatStatus.RECV_READED;

                    entity = viewPrivacyPicEntity;
                    break;

                case QUESTION:
                    // 解析问题消息
                    PbMessage.QuestionInfo questionInfo = PbMessage.QuestionInfo.parseFrom(msg.getContent());
                    QuestionEntity questionEntity = new QuestionEntity();
                    questionEntity.questionId = questionInfo.getQuestionId();
                    questionEntity.image = questionInfo.getImage();
                    questionEntity.text = questionInfo.getText();
                    // 解析答案列表
                    if (CollectionUtils.hasElements(questionInfo.getAnswerList())) {
                        questionEntity.answerList = new ArrayList<>();
                        for (PbMessage.AnswerInfo answerInfo : questionInfo.getAnswerList()) {
                            // Each answer also stores the question's scriptMessageId, so an answer
                            // can be matched to its script without holding the question.
                            questionEntity.answerList
                                    .add(new AnswerEntity(answerInfo.getAnswerId(),
                                            answerInfo.getText(), questionInfo.getScriptMessageId()));
                        }
                    }
                    questionEntity.scriptMessageId = questionInfo.getScriptMessageId();

                    entity = questionEntity;
                    chatMessage.content = MsgContentFormatter.getMsgContent(chatMessage.msgType, chatMessage);
                    chatMessage.status = ChatStatus.RECV_READED;
                    break;

                case GUIDANCE:
                    // 解析引导消息
                    PbMessage.GuidenceInfo guidanceInfo = PbMessage.GuidenceInfo.parseFrom(msg.getContent());
                    GuidanceEntity guidanceEntity = new GuidanceEntity();
                    guidanceEntity.image = guidanceInfo.getImage();
                    guidanceEntity.title = guidanceInfo.getTitle();
                    guidanceEntity.text = guidanceInfo.getText();
                    guidanceEntity.link = guidanceInfo.getDeepLink();
                    guidanceEntity.pushId = guidanceInfo.getPushId();

                    entity = guidanceEntity;
                    chatMessage.content = MsgContentFormatter.getMsgContent(chatMessage.msgType, chatMessage);
                    chatMessage.status = ChatStatus.RECV_READED;
                    break;

                case TYPING_TEXT:
                    // 解析输入中的文字
                    PbMessage.TypingText typingText = PbMessage.TypingText.parseFrom(msg.getContent());
                    TypingTextEntity typingTextEntity = new TypingTextEntity();
                    // Typing text uses the protobuf string directly as content, unlike TEXT, which
                    // decodes bytes.
                    typingTextEntity.content = typingText.getContent();
                    typingTextEntity.translate_origin_content = typingText.getTranslateOriginContent();
                    typingTextEntity.typingTime = typingText.getTypingTime();

                    entity = typingTextEntity;
                    chatMessage.content = typingTextEntity.content;
                    chatMessage.status = ChatStatus.RECV_READED;
                    break;

                case LIKE:
                    // 解析喜欢你
                    PbMessage.LikeYouInfo likeYouInfo = PbMessage.LikeYouInfo.parseFrom(msg.getContent());
                    LikeEntity likeEntity = new LikeEntity();
                    likeEntity.uin = likeYouInfo.getUin();
                    likeEntity.nick = likeYouInfo.getFromNickname();
                    likeEntity.avatar = likeYouInfo.getAvatar();

                    entity = likeEntity;
                    // LIKE assigns extensionData before calling the formatter, so this is one of
                    // the two branches where the formatter sees the entity on chatMessage; the
                    // same object is assigned again after the switch.
                    chatMessage.extensionData = likeEntity;
                    chatMessage.content = MsgContentFormatter.getMsgContent(chatMessage.msgType, chatMessage);
                    chatMessage.status = ChatStatus.RECV_READED;
                    break;

                // Global and ordinary gifts share one parse, and the global flag comes from the
                // body's isGlobal field, not from which case matched.
                case GIFT_GLOBAL:
                case GIFT:
                    // 解析送礼
                    PbMessage.GiftInfo giftInfo = PbMessage.GiftInfo.parseFrom(msg.getContent());
                    MsgGiftEntity giftEntity = new MsgGiftEntity();
                    giftEntity.diamond = giftInfo.getDiamond();
                    giftEntity.giftId = giftInfo.getGiftId();
                    giftEntity.giftType = MsgGiftEntity.GiftType.valueOf(giftInfo.getGiftType());
                    giftEntity.name = giftInfo.getName();
                    giftEntity.image = giftInfo.getImage();
                    giftEntity.effect = giftInfo.getEffect();
                    giftEntity.scene = GiftScene.valueOf(giftInfo.getScene());
                    giftEntity.isGlobal = giftInfo.getIsGlobal();
                    giftEntity.isLuck = giftInfo.getIsLuck();
                    giftEntity.num = giftInfo.getNum();
                    giftEntity.hasMusic = giftInfo.getHasMusic();
                    // When the check passes, the sender's profile from the gift body is converted
                    // with UserInfo.fromProto and attached to the gift.
                    if (giftInfo.getUserInfo() != null) {
                        giftEntity.userInfo = UserInfo.fromProto(giftInfo.getUserInfo());
                    }
                    entity = giftEntity;
                    chatMessage.content = MsgContentFormatter.getMsgContent(chatMessage.msgType, chatMessage);
                    chatMessage.status = ChatStatus.RECV_READED;
                    break;

                case GIFT_REQUEST:
                    // 解析索要礼物
                    PbMessage.GiftRequest giftRequest = PbMessage.GiftRequest.parseFrom(msg.getContent());
                    GiftRequestEntity giftRequestEntity = new GiftRequestEntity();
                    giftRequestEntity.diamond = giftRequest.getDiamond();
                    giftRequestEntity.giftId = giftRequest.getGiftId();
                    giftRequestEntity.giftType = MsgGiftEntity.GiftType.valueOf(giftRequest.getGiftType());
                    giftRequestEntity.name = giftRequest.getName();
                    giftRequestEntity.image = giftRequest.getImage();
                    giftRequestEntity.effect = giftRequest.getEffect();
                    giftRequestEntity.scene = GiftScene.valueOf(giftRequest.getScene());

                    entity = giftRequestEntity;
                    chatMessage.content = MsgContentFormatter.getMsgContent(chatMessage.msgType, chatMessage);
                    chatMessage.status = ChatStatus.RECV_READED;
                    break;

                case VIEW_PROFILE:
                    // 解析浏览资料
                    PbMessage.ViewProfileInfo viewProfileInfo = PbMessage.ViewProfileInfo.parseFrom(msg.getContent());
                    ViewProfileEntity viewProfileEntity = new ViewProfileEntity();
                    viewProfileEntity.dailyViewCount = viewProfileInfo.getDailyViewCount();
                    viewProfileEntity.totalViewCount = viewProfileInfo.getTotalViewCount();

                    entity = viewProfileEntity;
                    // Like LIKE, this assigns extensionData before formatting, so the view counts
                    // are already on chatMessage when getMsgContent runs.
                    chatMessage.extensionData = viewProfileEntity;
                    chatMessage.content = MsgContentFormatter.getMsgContent(chatMessage.msgType, chatMessage);
                    chatMessage.status = ChatStatus.RECV_READED;
                    break;

                case VIDEO_PRELOAD:
                    // 解析视频预加载
                    PbMessage.VideoPreloadInfo videoPreLoadInfo = PbMessage.VideoPreloadInfo.parseFrom(msg.getContent());
                    VideoPreloadEntity preloadEntity = new VideoPreloadEntity();
                    preloadEntity.userId = videoPreLoadInfo.getUin();
                    preloadEntity.videoUrl = videoPreLoadInfo.getVideoUrl();

                    entity = preloadEntity;
                    chatMessage.content = MsgContentFormatter.getMsgContent(chatMessage.msgType, chatMessage);
                    chatMessage.status = ChatStatus.RECV_READED;
                    break;

                case ANCHOR_CHECK:
                    // 解析主播验证
                    PbMessage.AnchorCheckInfo anchorCheckInfo = PbMessage.AnchorCheckInfo.parseFrom(msg.getContent());
                    AnchorCheckEntity anchorCheckEntity = new AnchorCheckEntity();
                    anchorCheckEntity.resourceUrl = anchorCheckInfo.getResouceUrl();
                    anchorCheckEntity.resourceType = anchorCheckInfo.getResouceType();
                    anchorCheckEntity.title = anchorCheckInfo.getTitle();
                    anchorCheckEntity.desc = anchorCheckInfo.getDescription();
                    // The link becomes the deep link followed by "?url=" and the resource URL,
                    // unless that URL already contains "?url=", in which case the deep link is
                    // used alone. For example, deep link D and resource R give "D?url=R", with R
                    // appended as it is, without encoding.
                    if (anchorCheckInfo.getResouceUrl() != null
                            && !anchorCheckInfo.getResouceUrl().contains("?url=")) {
                        anchorCheckEntity.link = anchorCheckInfo.getDeepLink() + "?url=" + anchorCheckInfo.getResouceUrl();
                    } else {
                        anchorCheckEntity.link = anchorCheckInfo.getDeepLink();
                    }
                    anchorCheckEntity.btnText = anchorCheckInfo.getButtonText();
                    anchorCheckEntity.warning = anchorCheckInfo.getWarning();

                    entity = anchorCheckEntity;
                    chatMessage.content = MsgContentFormatter.getMsgContent(chatMessage.msgType, chatMessage);
                    chatMessage.status = ChatStatus.RECV_READED;
                    break;

                // Unknown types keep the pre-switch formatted content, RECV_UNREADED status and a
                // null entity.
                default:
                    break;
            }
            // Assigned after the switch so every branch ends with extensionData equal to the
            // entity it built; this replaces the value LIKE and VIEW_PROFILE set earlier with the
            // same object, and default leaves it null.
            chatMessage.extensionData = entity;


            return chatMessage;
        } catch (InvalidProtocolBufferException e) {
            // A failure in any nested content parse prints the trace and returns null, discarding
            // the header fields and sender info already filled in.
            e.printStackTrace();
        }
        return null;
    }

}
