package com.teltevel.standin;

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
import com.cloud.im.proto.PbCommon;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.netty.util.AttributeKey;
import io.netty.util.concurrent.DefaultThreadFactory;

/**
 * Stand-in for the app's IM server (not to be had): varint32-framed PbFrame.Frames over TCP. It
 * hand-shakes tokens issued by the API stand-in (StandInState), acknowledges each request under its
 * request id, relays chat (kept while the addressee is offline) and call signals, keeps audio-room
 * and live-room members and broadcasts room messages to them (a live-room gift is charged to its
 * sender first), and answers the call and live permission polls by charging the payer's balance
 * each minute.
 */
public class ImServer {

    /** Coins one permission poll for a call or live session the stand-in does not know costs the payer. */
    public static final long POLL_PRICE = 10;
    private static final AttributeKey<Long> UID = AttributeKey.valueOf("uid");

    private final StandInState state;
    private final Map<Long, Channel> online = new ConcurrentHashMap<>();
    private final Map<Long, List<PbMessage.Msg>> offline = new ConcurrentHashMap<>();
    private final Map<Long, Set<Long>> audioRooms = new ConcurrentHashMap<>();
    private final Map<Long, Set<Long>> liveRooms = new ConcurrentHashMap<>();
    private final Map<String, long[]> calls = new ConcurrentHashMap<>();
    /** A gift's price by its id, from the API stand-in's gift list; throws for an unknown gift. */
    java.util.function.ToLongFunction<String> giftPrice = id -> {
        throw new IllegalArgumentException(id);
    };
    /** Live video sessions by viewer, billed as calls are (see chargeMinutes). */
    private final Map<Long, long[]> liveSessions = new ConcurrentHashMap<>();
    private EventLoopGroup group;
    private Channel serverChannel;

    public ImServer(StandInState state) {
        this.state = state;
    }

    /** Listens on loopback; port 0 picks a free port. Returns the port. */
    public int start(int port) throws InterruptedException {
        group = new NioEventLoopGroup(2, new DefaultThreadFactory("im-standin", true));
        serverChannel = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<Channel>() {
                    @Override
                    protected void initChannel(Channel ch) {
                        ch.pipeline().addLast(new ProtobufVarint32FrameDecoder(), new ProtobufVarint32LengthFieldPrepender(),
                                new ProtobufDecoder(PbFrame.Frame.getDefaultInstance()), new ProtobufEncoder(), new Handler());
                    }
                }).bind("127.0.0.1", port).sync().channel();
        return ((InetSocketAddress) serverChannel.localAddress()).getPort();
    }

    public void stop() {
        if (serverChannel != null) {
            serverChannel.close();
            group.shutdownGracefully();
        }
    }

    /** Whether uid has a connection open. */
    public boolean isOnline(long uid) {
        return online.containsKey(uid);
    }

    /** Whether uid has joined live room roomId. */
    public boolean isLiveRoomMember(long roomId, long uid) {
        return members(liveRooms, roomId).contains(uid);
    }

    /** Everyone who has joined live room roomId. */
    public Set<Long> liveRoomMembers(long roomId) {
        return members(liveRooms, roomId);
    }

    /** Drops the user's connection, as a network loss would. */
    public void disconnect(long uid) {
        Channel ch = online.get(uid);
        if (ch != null) {
            ch.close();
        }
    }

    private class Handler extends SimpleChannelInboundHandler<PbFrame.Frame> {

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, PbFrame.Frame frame) throws InvalidProtocolBufferException {
            Channel ch = ctx.channel();
            Long uid = ch.attr(UID).get();
            if (frame.getCmd() == 257) {
                handshake(ch, frame);
            } else if (uid == null) {
                ch.writeAndFlush(reply(frame, null, 401));
            } else {
                handle(ch, uid, frame);
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            Long uid = ctx.channel().attr(UID).get();
            if (uid != null) {
                online.remove(uid, ctx.channel());
            }
        }
    }

    private void handshake(Channel ch, PbFrame.Frame frame) throws InvalidProtocolBufferException {
        PbHandShake.C2SHandshakeReq req = PbHandShake.C2SHandshakeReq.parseFrom(frame.getBody());
        StandInState.Account account = state.accountForToken(req.getToken());
        if (account == null || (req.getUin() != 0 && req.getUin() != account.uid)) {
            ch.writeAndFlush(reply(frame, PbHandShake.S2CHandshakeRsp.newBuilder().setCode(401).setMsg("bad token").build(), 0))
                    .addListener(f -> ch.close());
            return;
        }
        ch.attr(UID).set(account.uid);
        Channel old = online.put(account.uid, ch);
        if (old != null && old != ch) {
            old.close();
        }
        ch.writeAndFlush(reply(frame, PbHandShake.S2CHandshakeRsp.newBuilder().setCode(0).setUin(account.uid)
                .setServerTime(System.currentTimeMillis()).build(), 0));
    }

    private void handle(Channel ch, long uid, PbFrame.Frame frame) throws InvalidProtocolBufferException {
        switch (frame.getCmd()) {
            case 259:
                ch.writeAndFlush(reply(frame, null, 0));
                break;
            case 1281: {
                PbMessage.Msg msg = PbMessage.Msg.parseFrom(frame.getBody()).toBuilder().setFromUin(uid)
                        .setTimestamp(System.currentTimeMillis()).build();
                ch.writeAndFlush(reply(frame, PbMessage.S2CMsgRsp.newBuilder().setMsgId(msg.getMsgId())
                        .setTimestamp(msg.getTimestamp()).build(), 0));
                if (!push(msg.getToUin(), 1286, msg)) {
                    offline.computeIfAbsent(msg.getToUin(), k -> new ArrayList<>()).add(msg);
                }
                break;
            }
            case 1297: {
                List<PbMessage.Msg> kept = offline.remove(uid);
                ch.writeAndFlush(reply(frame, PbOffline.S2COfflineMsgRsp.newBuilder()
                        .addAllMsg(kept == null ? new ArrayList<>() : kept).build(), 0));
                break;
            }
            case 1025: {
                PbLiveMessage.LiveMsg msg = PbLiveMessage.LiveMsg.parseFrom(frame.getBody()).toBuilder().setFromUin(uid).build();
                Set<Long> members = members(audioRooms, msg.getRoomId());
                members.add(uid);
                ch.writeAndFlush(reply(frame, PbLiveMessage.S2CLiveMsgRsp.newBuilder().setMsgId(msg.getMsgId()).build(), 0));
                for (long member : members) {
                    push(member, 1030, msg);
                }
                break;
            }
            case 2048: {
                PbAudioRoom.C2SAudioRoomReq req = PbAudioRoom.C2SAudioRoomReq.parseFrom(frame.getBody());
                Set<Long> members = members(audioRooms, req.getRoomId());
                boolean joined = members.add(uid);
                ch.writeAndFlush(reply(frame, PbAudioRoom.S2CAudioRoomRsp.newBuilder().setAction(req.getAction())
                        .setRoomId(req.getRoomId()).setTotalPeople(members.size()).build(), 0));
                if (joined && req.getAction() == 1) {
                    audioRoomAction(req.getRoomId(), uid, 1);
                }
                break;
            }
            case 8192: {
                PbLiveRoom.C2SLiveRoomReq req = PbLiveRoom.C2SLiveRoomReq.parseFrom(frame.getBody());
                Set<Long> members = members(liveRooms, req.getSession().getRoomId());
                if (members.add(uid)) {
                    liveRoomEnter(req.getSession().getRoomId(), uid, members);
                }
                ch.writeAndFlush(reply(frame, PbLiveRoom.S2CLiveRoomRsp.newBuilder().setRoomId(req.getSession().getRoomId())
                        .setTotalPeople(members.size()).build(), 0));
                break;
            }
            case 8198:
                liveRoomMessage(ch, uid, frame);
                break;
            case 1792:
                mediaCall(ch, uid, frame);
                break;
            case 1795:
                ch.writeAndFlush(reply(frame, PbMediaCall.S2CMediaCallNtyAckRsp.newBuilder().setCode(0).build(), 0));
                break;
            case 1797: {
                PbMediaCall.C2SMediaCallPermissionReq req = PbMediaCall.C2SMediaCallPermissionReq.parseFrom(frame.getBody());
                long[] call = calls.get(req.getCallId());
                long payer = call != null ? call[0] : uid;
                int code = call != null ? chargeMinutes(call) : charge(payer);
                if (code == 0 && call != null && call[2] == 1) {
                    call[2] = 2;
                    code = 1;
                }
                ch.writeAndFlush(reply(frame, PbMediaCall.S2CMediaCallPermissionRsp.newBuilder().setCode(code)
                        .setCallId(req.getCallId()).setLeftTime(call != null ? leftMs(call) : leftPolls(payer)).build(), 0));
                break;
            }
            case 2304:
                liveConnect(uid, frame);
                break;
            case 2309: {
                PbLiveConnect.C2SLiveConnectPermissionReq req = PbLiveConnect.C2SLiveConnectPermissionReq.parseFrom(frame.getBody());
                long[] session = liveSessions.get(uid);
                int code = session != null ? chargeMinutes(session) : charge(uid);
                ch.writeAndFlush(reply(frame, PbLiveConnect.S2CLiveConnectPermissionRsp.newBuilder().setCode(code)
                        .setFromUin(uid).setRoomId(parseLong(req.getRoomId()))
                        .setLeftTime(session != null ? leftMs(session) : leftPolls(uid)).build(), 0));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Broadcasts a live-room message to the room. A gift is charged to the sender and recorded for
     * the stream (refused, and not broadcast, on too little balance); it carries the stream's coin
     * total and its top sender.
     */
    private void liveRoomMessage(Channel ch, long uid, PbFrame.Frame frame) throws InvalidProtocolBufferException {
        PbLiveRoomMessage.LiveRoomMsg msg = PbLiveRoomMessage.LiveRoomMsg.parseFrom(frame.getBody()).toBuilder().setFromUin(uid).build();
        Set<Long> members = members(liveRooms, msg.getRoomId());
        members.add(uid);
        if (msg.getContentType() == 3) {
            PbLiveRoomMessage.LiveSendGiftNty gift = PbLiveRoomMessage.LiveSendGiftNty.parseFrom(msg.getContent());
            StandInState.Stream stream = state.streams.get(msg.getRoomId());
            String giftId = String.valueOf(gift.getGiftInfo().getGiftId());
            long price;
            try {
                price = giftPrice.applyAsLong(giftId) * Math.max(1, gift.getGiftInfo().getNum());
            } catch (RuntimeException unknownGift) {
                price = -1;
            }
            if (stream == null || price < 0 || !state.sendGift(uid, stream.uid, giftId, price, msg.getRoomId())) {
                ch.writeAndFlush(reply(frame, null, 10005));
                return;
            }
            Map<Long, Long> bySender = new java.util.HashMap<>();
            for (StandInState.GiftRecord g : state.gifts) {
                if (g.streamId == msg.getRoomId()) {
                    bySender.merge(g.fromUid, g.diamond, Long::sum);
                }
            }
            long top = uid;
            for (Map.Entry<Long, Long> e : bySender.entrySet()) {
                if (e.getValue() > bySender.get(top)) {
                    top = e.getKey();
                }
            }
            StandInState.Account topAccount = state.accounts.get(top);
            msg = msg.toBuilder().setContent(gift.toBuilder()
                    .setTotalCount((int) bySender.values().stream().mapToLong(Long::longValue).sum())
                    .setTopUser(PbCommon.UserInfo.newBuilder().setUid(top)
                            .setNickname(topAccount == null || topAccount.name == null ? "" : topAccount.name))
                    .build().toByteString()).build();
        }
        ch.writeAndFlush(reply(frame, PbLiveRoomMessage.LiveRoomMsgRsp.newBuilder().setMsgId(msg.getMsgId()).build(), 0));
        for (long member : members) {
            push(member, 8197, msg);
        }
    }

    /** Tells the room that uid came in (an enter-room message with the viewer count, the anchor not counted). */
    private void liveRoomEnter(long roomId, long uid, Set<Long> members) {
        StandInState.Account who = state.accounts.get(uid);
        StandInState.Stream stream = state.streams.get(roomId);
        int viewers = members.size() - (stream != null && members.contains(stream.uid) ? 1 : 0);
        PbLiveRoomMessage.LiveRoomMsg enter = PbLiveRoomMessage.LiveRoomMsg.newBuilder()
                .setMsgId("enter-" + state.nextId()).setContentType(100).setFromUin(uid).setRoomId(roomId)
                .setFromNickname(who == null || who.name == null ? "" : who.name)
                .setTimestamp(System.currentTimeMillis())
                .setContent(PbLiveRoomMessage.LiveRoomAction.newBuilder().setRoomId(roomId)
                        .setTotalPeople(viewers).build().toByteString()).build();
        for (long member : members) {
            if (member != uid) {
                push(member, 8197, enter);
            }
        }
    }

    /** Relays a call signal to its addressee; a call is known by its room id, the caller pays. */
    private void mediaCall(Channel ch, long uid, PbFrame.Frame frame) throws InvalidProtocolBufferException {
        PbMediaCall.C2SMediaCallReq req = PbMediaCall.C2SMediaCallReq.parseFrom(frame.getBody());
        if (req.getAction() == 1) {
            calls.put(req.getRoomId(), new long[]{uid, req.getToUin(), 0, 0, 0});
        } else if (req.getAction() == 2 && calls.containsKey(req.getRoomId())) {
            calls.get(req.getRoomId())[2] = 1;
            calls.get(req.getRoomId())[3] = System.currentTimeMillis();
        } else if (req.getAction() > 2) {
            calls.remove(req.getRoomId());
        }
        StandInState.Account me = state.accounts.get(uid);
        boolean delivered = push(req.getToUin(), 1794, PbMediaCall.S2CMediaCallNotify.newBuilder()
                .setAction(req.getAction()).setFromUin(uid).setToUin(req.getToUin()).setType(req.getType())
                .setRoomId(req.getRoomId()).setFromNickname(me == null || me.name == null ? "" : me.name)
                .setDuration(req.getDuration()).setAge(me == null ? "" : String.valueOf(me.age)).build());
        ch.writeAndFlush(reply(frame, PbMediaCall.S2CMediaCallRsp.newBuilder().setCode(delivered ? 0 : 5)
                .setAction(req.getAction()).setRoomId(req.getRoomId()).build(), 0));
    }

    /** The members of an audio room. */
    public Set<Long> audioRoomMembers(long roomId) {
        return members(audioRooms, roomId);
    }

    /** Takes uid out of the audio room and tells the others (a LEAVE room action). */
    public void leaveAudioRoom(long roomId, long uid) {
        if (members(audioRooms, roomId).remove(uid)) {
            audioRoomAction(roomId, uid, 2);
        }
    }

    /** Sends an audio-room message from uid to every member of the room. */
    public void broadcastAudioRoom(long roomId, long uid, int contentType, MessageLite content) {
        StandInState.Account from = state.accounts.get(uid);
        PbLiveMessage.LiveMsg msg = PbLiveMessage.LiveMsg.newBuilder()
                .setMsgId("srv-" + state.nextId()).setContentType(contentType).setFromUin(uid)
                .setFromNickname(from == null || from.name == null ? "" : from.name)
                .setFromUserType(from == null ? 0 : from.userType).setRoomId(roomId)
                .setTimestamp(System.currentTimeMillis()).setContent(content.toByteString()).build();
        for (long member : members(audioRooms, roomId)) {
            push(member, 1030, msg);
        }
    }

    private void audioRoomAction(long roomId, long uid, int action) {
        broadcastAudioRoom(roomId, uid, 6, PbLiveMessage.AudioRoomAction.newBuilder().setRoomActionType(action).build());
    }

    // Per-minute billing of a 1:1 call or live video session (LiveActivity): a call is {payer, callee,
    // state, accepted at, minutes paid}; each started minute costs the callee's call price, paid at the
    // first poll in it into the callee's income.

    /** How long a billed minute lasts; tests shorten it. */
    public static long minuteMs = 60_000;

    /** 0 when every started minute is paid, 4 (insufficient balance) when the payer cannot pay the next. */
    private int chargeMinutes(long[] call) {
        long price = calleePrice(call);
        long started = call[3] == 0 ? 1 : (System.currentTimeMillis() - call[3]) / minuteMs + 1;
        while (call[4] < started) {
            if (!state.pay(call[0], call[1], price)) {
                return 4;
            }
            call[4]++;
        }
        return 0;
    }

    /** Ms the payer can still talk: the rest of the paid minutes plus the minutes the balance buys. */
    private int leftMs(long[] call) {
        long price = calleePrice(call);
        StandInState.Account payer = state.accounts.get(call[0]);
        if (price == 0 || payer == null) {
            return Integer.MAX_VALUE;
        }
        long paidUntil = (call[3] == 0 ? System.currentTimeMillis() : call[3]) + call[4] * minuteMs;
        long left = Math.max(0, paidUntil - System.currentTimeMillis()) + payer.gems / price * minuteMs;
        return (int) Math.min(Integer.MAX_VALUE, left);
    }

    private long calleePrice(long[] call) {
        StandInState.Account callee = state.accounts.get(call[1]);
        return callee == null ? 0 : callee.callPrice;
    }

    /** Relays a live video call signal: 1 connect, 2 accept, 3 cancel, 4 close; the viewer pays from the anchor's accept on. */
    private void liveConnect(long uid, PbFrame.Frame frame) throws InvalidProtocolBufferException {
        PbLiveConnect.C2SLiveConnectReq req = PbLiveConnect.C2SLiveConnectReq.parseFrom(frame.getBody());
        if (req.getAction() == 2) {
            liveSessions.put(req.getToUin(), new long[]{req.getToUin(), uid, 2, System.currentTimeMillis(), 0});
        } else if (req.getAction() > 2) {
            liveSessions.remove(uid);
            liveSessions.remove(req.getToUin());
        }
        int[] cmds = {0, 2306, 2326, 2323, 2313};
        if (req.getAction() > 0 && req.getAction() < cmds.length) {
            push(req.getToUin(), cmds[req.getAction()], PbLiveConnect.S2CLiveConnectNotify.newBuilder()
                    .setFromUin(uid).setRoomId(req.getRoomId()).setStreamId(req.getStreamId()).build());
        }
    }

    /** 0 when the poll was paid, 4 (insufficient balance) when not. */
    private int charge(long payer) {
        return state.charge(payer, POLL_PRICE) ? 0 : 4;
    }

    private int leftPolls(long uid) {
        StandInState.Account account = state.accounts.get(uid);
        return account == null ? 0 : (int) (account.gems / POLL_PRICE);
    }

    private boolean push(long uid, int cmd, MessageLite body) {
        Channel ch = online.get(uid);
        if (ch == null || !ch.isActive()) {
            return false;
        }
        ch.writeAndFlush(PbFrame.Frame.newBuilder().setCmd(cmd).setBody(body.toByteString()).build());
        return true;
    }

    private static PbFrame.Frame reply(PbFrame.Frame request, MessageLite body, int code) {
        return PbFrame.Frame.newBuilder().setCmd(request.getCmd() + 1).setSeq(request.getSeq())
                .setRequestId(request.getRequestId()).setCode(code)
                .setBody(body == null ? ByteString.EMPTY : body.toByteString()).build();
    }

    private static Set<Long> members(Map<Long, Set<Long>> rooms, long roomId) {
        return rooms.computeIfAbsent(roomId, k -> ConcurrentHashMap.newKeySet());
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
