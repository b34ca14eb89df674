/*
 * Acknowledges sent frames: a reply with a non-empty request id removes the tracked frame under
 * that id, which stops NettyConnection's resends of it. The frame is then passed on in every case.
 */
package com.cloud.im.socket.netty.handler;

import com.cloud.im.proto.PbFrame;
import com.cloud.im.socket.api.Connection;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

/**
 * A frame that carries a request id acknowledges the frame sent under that id.
 */
public class FrameHandler extends ChannelInboundHandlerAdapter {

    private final Connection connection;

    public FrameHandler(Connection connection) {
        this.connection = connection;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        // Frames with an empty request id are not replies and are left alone; removing an id that
        // is not tracked changes nothing.
        if (msg instanceof PbFrame.Frame && !((PbFrame.Frame) msg).getRequestId().isEmpty()) {
            connection.getRequests().remove(((PbFrame.Frame) msg).getRequestId());
        }
        // Replies are forwarded too, so any content they carry still reaches later handlers.
        ctx.fireChannelRead(msg);
    }
}
