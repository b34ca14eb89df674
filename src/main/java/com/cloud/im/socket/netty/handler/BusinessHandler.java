/*
 * Routes inbound frames by their cmd value. Single and offline chat messages go to
 * IMClient.onChatMessages, live messages to the client's live dispatcher, and call, live-connect
 * and system notices to their IMClient callbacks. Each branch parses the body with
 * ProtoMessageParser or protobuf and drops a frame that yields null. Frames with any other cmd
 * move on along the pipeline, and so do objects that are not frames, which count as cmd 0; handled
 * frames stop here.
 */
package com.cloud.im.socket.netty.handler;

import com.cloud.im.IMClient;
import com.cloud.im.model.live.LiveMessage;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.parser.ProtoMessageParser;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbLiveConnect;
import com.cloud.im.proto.PbMediaCall;
import com.cloud.im.proto.PbOffline;
import com.cloud.im.proto.PbSysNotify;
import com.cloud.im.socket.api.Connection;
import com.cloud.im.socket.netty.NettyConnection;
import com.cloud.im.util.IMLogger;

import java.util.Collections;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

/**
 * Hands the server's pushes (chat, offline chat, audio room, calls) to the client.
 */
public class BusinessHandler extends ChannelInboundHandlerAdapter {

    private final Connection connection;

    public BusinessHandler(Connection connection) {
        this.connection = connection;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        IMClient client = ((NettyConnection) connection).getClient();
        int cmd = msg instanceof PbFrame.Frame ? ((PbFrame.Frame) msg).getCmd() : 0;
        switch (cmd) {
            case 1286:
            case 1318:
                // Two cmd values share the single-message parser, and each result is wrapped in a
                // one-element list, so onChatMessages always takes a list.
                ChatMessage chat = ProtoMessageParser.parseMsgPush(msg);
                if (chat != null) {
                    client.onChatMessages(Collections.singletonList(chat));
                }
                break;
            case 1298:
                PbOffline.S2COfflineMsgRsp offline = ProtoMessageParser.parseOfflineMsgRsp(msg);
                if (offline != null) {
                    // Every message in the offline batch is flagged offline and the whole batch is
                    // delivered in one call.
                    java.util.List<ChatMessage> list = ProtoMessageParser.convertMsgList(offline.getMsgList());
                    for (ChatMessage m : list) {
                        m.offline = true;
                    }
                    client.onChatMessages(list);
                }
                break;
            case 1030:
                LiveMessage live = ProtoMessageParser.parseLiveMsgPush(msg);
                if (live != null) {
                    client.getLiveDispatcher().dispatchMessage(live);
                }
                break;
            case 1794:
                PbMediaCall.S2CMediaCallNotify notify = ProtoMessageParser.parseMediaCallNotify(msg);
                if (notify != null) {
                    client.onMediaCallNotify(notify);
                }
                break;
            case 2306:
            case 2313:
            case 2323:
            case 2326:
                // The cmd is passed along because four values share one notify type; a body that
                // fails to parse is logged and dropped instead of being raised into the pipeline.
                try {
                    client.onLiveConnectNotify(cmd, PbLiveConnect.S2CLiveConnectNotify.parseFrom(((PbFrame.Frame) msg).getBody()));
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    IMLogger.e("live video", "bad notify " + cmd);
                }
                break;
            case 1316:
                PbSysNotify.S2CSysNotify sysNotify = ProtoMessageParser.parseSysNotify(msg);
                if (sysNotify != null) {
                    client.onSysNotify(sysNotify);
                }
                break;
            default:
                ctx.fireChannelRead(msg);
        }
    }
}
