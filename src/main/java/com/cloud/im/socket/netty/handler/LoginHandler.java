/*
 * Finishes login from the server's handshake reply: frames of command 258 stop here and every
 * other message goes on down the pipeline. A reply with code 0 marks the connection logged in and
 * then the client. Anything else, including a reply that does not parse, reports a login failure
 * to the connection.
 */
package com.cloud.im.socket.netty.handler;

import com.cloud.im.parser.ProtoMessageParser;
import com.cloud.im.proto.PbHandShake;
import com.cloud.im.socket.api.Connection;
import com.cloud.im.socket.netty.NettyConnection;
import com.cloud.im.util.CollectionUtils;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

/**
 * Handles the handshake reply: code 0 logs in, any other code closes the connection.
 */
public class LoginHandler extends ChannelInboundHandlerAdapter {

    private final Connection connection;

    public LoginHandler(Connection connection) {
        this.connection = connection;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        if (!CollectionUtils.isFrameOfCmd(msg, 258)) {
            ctx.fireChannelRead(msg);
            return;
        }
        // The connection given at construction must be a NettyConnection, or this cast throws.
        NettyConnection conn = (NettyConnection) connection;
        PbHandShake.S2CHandshakeRsp rsp = ProtoMessageParser.parseHandshakeRsp(msg);
        if (rsp != null && rsp.getCode() == 0) {
            conn.onLogin();
            conn.getClient().onLogin();
        } else {
            // A reply that does not parse reports code -1.
            conn.onLoginFailed(rsp == null ? -1 : rsp.getCode(), rsp == null ? "" : rsp.getMsg());
        }
    }
}
