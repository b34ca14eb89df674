/*
 * Turns channel errors into a close and reports each channel that goes inactive to
 * NettyConnection.onInactive, which stops the heartbeat and schedules a reconnect unless close()
 * was called. Because closing fires channelInactive, an error reaches the connection by that same
 * path.
 */
package com.cloud.im.socket.netty.handler;

import com.cloud.im.socket.api.Connection;
import com.cloud.im.socket.netty.NettyConnection;
import com.cloud.im.util.IMLogger;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

/**
 * Closes the channel on an error and tells the connection when a channel is gone.
 */
public class ErrorHandler extends ChannelInboundHandlerAdapter {

    private final Connection connection;

    public ErrorHandler(Connection connection) {
        this.connection = connection;
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        IMLogger.e("connection", "channel error: " + cause);
        // Closing instead of rethrowing leads to channelInactive below, and so to the reconnect
        // logic.
        ctx.close();
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) {
        ((NettyConnection) connection).onInactive(ctx.channel());
        ctx.fireChannelInactive();
    }
}
