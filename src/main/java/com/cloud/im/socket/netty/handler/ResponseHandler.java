/*
 * Routes the server's reply frames to the IMClient of this connection. The parsers are tried in
 * turn: a sent-message reply, a call reply, a call permission reply, then a live-connect
 * permission reply. The first one that yields a result gets its client callback, and the search
 * stops there. A frame that none of them matches is only logged, and nothing is passed further
 * along the pipeline.
 */
package com.cloud.im.socket.netty.handler;

import com.cloud.im.IMClient;
import com.cloud.im.parser.ProtoMessageParser;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbLiveConnect;
import com.cloud.im.proto.PbMediaCall;
import com.cloud.im.proto.PbMessage;
import com.cloud.im.socket.api.Connection;
import com.cloud.im.socket.netty.NettyConnection;
import com.cloud.im.util.IMLogger;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

/**
 * Hands the server's replies (sent chat, calls, permission polls) to the client; the last handler.
 */
public class ResponseHandler extends ChannelInboundHandlerAdapter {

    private final Connection connection;

    public ResponseHandler(Connection connection) {
        this.connection = connection;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        // The connection must be a NettyConnection; its client is looked up again on every read.
        IMClient client = ((NettyConnection) connection).getClient();
        PbMessage.S2CMsgRsp msgRsp = ProtoMessageParser.parseMsgRsp(msg);
        if (msgRsp != null) {
            client.onMsgRsp(msgRsp);
            return;
        }
        PbMediaCall.S2CMediaCallRsp callRsp = ProtoMessageParser.parseMediaCallRsp(msg);
        if (callRsp != null) {
            client.onMediaCallRsp(callRsp);
            return;
        }
        PbMediaCall.S2CMediaCallPermissionRsp callPermission = ProtoMessageParser.parseMediaCallPermissionRsp(msg);
        if (callPermission != null) {
            client.onMediaCallPermission(callPermission);
            return;
        }
        PbLiveConnect.S2CLiveConnectPermissionRsp livePermission = ProtoMessageParser.parseLiveConnectPermissionRsp(msg);
        if (livePermission != null) {
            client.onLivePermission(livePermission);
            return;
        }
        // Messages that are not frames are dropped without a log line.
        if (msg instanceof PbFrame.Frame) {
            IMLogger.d("connection", "reply " + ((PbFrame.Frame) msg).getCmd() + " code " + ((PbFrame.Frame) msg).getCode());
        }
    }
}
