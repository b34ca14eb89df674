/*
 * Picks out frames with cmd 8197, parses them as live-room messages and hands each one to the
 * connection's EventSink; every other message continues along the pipeline untouched. A matched
 * frame is consumed here even when parsing fails or no sink is set.
 */
package com.cloud.im.socket.netty.handler;

import com.cloud.im.model.liveroom.LiveMessage;
import com.cloud.im.parser.ProtoMessageParser;
import com.cloud.im.socket.api.Connection;
import com.cloud.im.util.CollectionUtils;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

/**
 * Hands live-room pushes to the connection's EventSink.
 */
public class DispatchHandler extends ChannelInboundHandlerAdapter {

    private final Connection connection;

    public DispatchHandler(Connection connection) {
        this.connection = connection;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        if (!CollectionUtils.isFrameOfCmd(msg, 8197)) {
            ctx.fireChannelRead(msg);
            return;
        }
        LiveMessage message = ProtoMessageParser.parseLiveRoomMsgPush(msg);
        // When init was given no EventSink, or parsing yields null, the frame is dropped.
        if (message != null && connection.getEventSink() != null) {
            connection.getEventSink().dispatchMessage(message);
        }
    }
}
