/*
 * Swallows heartbeat replies, the frames whose command is one past FrameFactory.CMD_HEARTBEAT, so
 * later handlers never see them; every other message is passed on unchanged.
 */
package com.cloud.im.socket.netty.handler;

import com.cloud.im.parser.FrameFactory;
import com.cloud.im.socket.api.Connection;
import com.cloud.im.util.CollectionUtils;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

/**
 * Takes the server's heartbeat replies off the pipeline.
 */
public class PingHandler extends ChannelInboundHandlerAdapter {

    public PingHandler(Connection connection) {
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        if (!CollectionUtils.isFrameOfCmd(msg, FrameFactory.CMD_HEARTBEAT + 1)) {
            ctx.fireChannelRead(msg);
        }
    }
}
