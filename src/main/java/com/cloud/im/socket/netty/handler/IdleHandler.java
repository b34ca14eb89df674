/*
 * Watches only for read inactivity: the read timeout is three times AppSettings.heartbeatInterval
 * as it stands when the handler is built, and the write and all-idle checks are off (0). On
 * timeout it closes the channel, which ErrorHandler reports to NettyConnection for a reconnect.
 */
package com.cloud.im.socket.netty.handler;

import com.cloud.im.AppSettings;
import com.cloud.im.socket.api.Connection;
import com.cloud.im.util.IMLogger;

import java.util.concurrent.TimeUnit;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.handler.timeout.IdleStateHandler;

/**
 * Closes a channel that received nothing for three heartbeat periods; the connection then reconnects.
 */
public class IdleHandler extends IdleStateHandler {

    public IdleHandler(Connection connection) {
        // With an interval of 30000 ms the timeout is 90000 ms; a later scheduleHeartbeat change
        // affects only handlers built after it.
        super(AppSettings.heartbeatInterval * 3, 0, 0, TimeUnit.MILLISECONDS);
    }

    @Override
    protected void channelIdle(ChannelHandlerContext ctx, IdleStateEvent evt) {
        IMLogger.e("connection", "server silent, closing");
        // Closing goes through channelInactive, so the connection drops the channel and schedules
        // a reconnect.
        ctx.close();
    }
}
