/*
 * Registers each new channel with NettyConnection and then writes the handshake frame that
 * FrameFactory builds from the connection's user and the ClientApi's app key, device id and
 * session id. The connection must be a NettyConnection and its config an ImUser, or the casts
 * throw.
 */
package com.cloud.im.socket.netty.handler;

import com.cloud.im.AppSettings;
import com.cloud.im.parser.FrameFactory;
import com.cloud.im.socket.api.Connection;
import com.cloud.im.socket.netty.NettyConnection;
import com.cloud.im.user.ImUser;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

/**
 * Sends the handshake with the user's id and token as soon as the channel is up.
 */
public class AuthHandler extends ChannelInboundHandlerAdapter {

    private final Connection connection;

    public AuthHandler(Connection connection) {
        this.connection = connection;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) {
        ((NettyConnection) connection).onActive(ctx.channel());
        // onActive runs first, so the channel is recorded and the status set to connected before
        // the handshake goes out and any reply can come back.
        ctx.writeAndFlush(FrameFactory.buildHandshake((ImUser) connection.getConfig(),
                AppSettings.clientApi.getAppKey(), AppSettings.clientApi.getDeviceId(),
                AppSettings.clientApi.getSessionId()));
        // Passes the event on, so later handlers in the pipeline also see that the channel is
        // active.
        ctx.fireChannelActive();
    }
}
