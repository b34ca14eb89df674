/*
 * Builds the pipeline of each new channel, giving every channel fresh handler instances that all
 * share one Connection. Inbound bytes pass the varint frame decoder, then the Protobuf decoder
 * into PbFrame.Frame, then the named handlers in the order they are added. Outbound messages
 * travel from tail to head, so ProtobufEncoder serializes a frame before the prepender adds its
 * length. A handler that writes from its own position reaches both of them, because they sit
 * nearer the head.
 */
package com.cloud.im.socket.netty;

import com.cloud.im.proto.PbFrame;
import com.cloud.im.socket.api.Connection;
import com.cloud.im.socket.netty.handler.AuthHandler;
import com.cloud.im.socket.netty.handler.BusinessHandler;
import com.cloud.im.socket.netty.handler.DispatchHandler;
import com.cloud.im.socket.netty.handler.ErrorHandler;
import com.cloud.im.socket.netty.handler.FrameHandler;
import com.cloud.im.socket.netty.handler.IdleHandler;
import com.cloud.im.socket.netty.handler.LoginHandler;
import com.cloud.im.socket.netty.handler.PingHandler;
import com.cloud.im.socket.netty.handler.ResponseHandler;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;

/**
 * Channel 管道初始化器
 *
 * 为每个新建立的 Channel 配置 ChannelPipeline：
 *   变长编解码 → Protobuf 编解码 → 各业务处理器
 */
public class PipelineInitializer extends ChannelInitializer<Channel> {

    private Connection connection;

    public PipelineInitializer(Connection connection) {
        this.connection = connection;
    }

    @Override
    protected void initChannel(Channel ch) throws Exception {
        ChannelPipeline pipeline = ch.pipeline();

        // 变长解码（根据 protobuf varint32 自动拆包）
        pipeline.addLast(new ProtobufVarint32FrameDecoder());
        // Prefixes each outbound message with its byte length as a varint: a 300-byte frame gets
        // two bytes (0xAC 0x02), a 100-byte frame just one.
        pipeline.addLast(new ProtobufVarint32LengthFieldPrepender());
        // Protobuf 解码
        pipeline.addLast(new ProtobufDecoder(PbFrame.Frame.getDefaultInstance()));
        pipeline.addLast(new ProtobufEncoder());
        // Each handler is registered under its simple class name, so it can be found or replaced
        // in the pipeline by name; Netty rejects duplicate names, and all names here differ.
        pipeline.addLast(IdleHandler.class.getSimpleName(), new IdleHandler(connection));
        pipeline.addLast(FrameHandler.class.getSimpleName(), new FrameHandler(connection));
        pipeline.addLast(PingHandler.class.getSimpleName(), new PingHandler(connection));
        pipeline.addLast(ErrorHandler.class.getSimpleName(), new ErrorHandler(connection));
        pipeline.addLast(AuthHandler.class.getSimpleName(), new AuthHandler(connection));
        pipeline.addLast(DispatchHandler.class.getSimpleName(), new DispatchHandler(connection));
        pipeline.addLast(LoginHandler.class.getSimpleName(), new LoginHandler(connection));
        pipeline.addLast(BusinessHandler.class.getSimpleName(), new BusinessHandler(connection));
        pipeline.addLast(ResponseHandler.class.getSimpleName(), new ResponseHandler(connection));
    }

}
