/*
 * Drives one TCP session through status 0 closed, 1 connecting, 2 connected and 3 logged in.
 * open() picks hosts round-robin and builds the pipeline through PipelineInitializer. AuthHandler
 * then calls onActive, LoginHandler calls onLogin or onLoginFailed, and ErrorHandler calls
 * onInactive, which schedules another open() after AppSettings.reconnectDelay unless close() was
 * called. Frames sent through sendWithAck stay in the FrameAckTracker until FrameHandler sees a
 * reply with their id, and they are written again at each login. init must run before open,
 * because open reads hosts.
 */
package com.cloud.im.socket.netty;

import com.cloud.im.AppSettings;
import com.cloud.im.IMClient;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.socket.IMSAppStatus;
import com.cloud.im.socket.api.AckTracker;
import com.cloud.im.socket.api.ConnectListener;
import com.cloud.im.socket.api.Connection;
import com.cloud.im.socket.api.EventSink;
import com.cloud.im.socket.api.Memory;
import com.cloud.im.socket.api.MessageHandler;
import com.cloud.im.socket.api.StateListener;
import com.cloud.im.user.UserInfo;
import com.cloud.im.util.IMLogger;

import java.net.URI;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.util.concurrent.DefaultThreadFactory;

/**
 * The TCP connection to the IM server. It opens the channel, hand-shakes (AuthHandler, LoginHandler),
 * keeps heartbeats going while logged in, resends frames the server has not acknowledged and
 * reconnects after a drop until close() is called.
 */
public class NettyConnection implements Connection {

    public static final int STATUS_CLOSED = 0;
    public static final int STATUS_CONNECTING = 1;
    public static final int STATUS_CONNECTED = 2;
    public static final int STATUS_LOGGED_IN = 3;

    /**
     * The two-thread group is static, so every connection, together with its resend and reconnect
     * timers, shares it; its threads are daemon threads, so they do not keep the process alive.
     */
    private static final EventLoopGroup GROUP = new NioEventLoopGroup(2, new DefaultThreadFactory("im-netty", true));

    private final IMClient client;
    private final FrameAckTracker requests = new FrameAckTracker();
    private UserInfo config;
    private Vector<String> hosts;
    private MessageHandler handler;
    private StateListener stateListener;
    private EventSink eventSink;
    private ConnectListener connectListener;
    private Memory memory;
    private IMSAppStatus appStatus = IMSAppStatus.FOREGROUND;
    private volatile Channel channel;
    private volatile int status = STATUS_CLOSED;
    /**
     * Starts true and is set false only by open(); it gates reconnects, resends and channels that
     * come up late.
     */
    private volatile boolean closed = true;
    private HeartbeatTimer heartbeatTimer;
    /**
     * Taken modulo the host count on each open, so with hosts [a, b] the attempts go a, b, a and
     * so on; hosts must not be empty, or the modulo divides by zero.
     */
    private int hostIndex;

    public NettyConnection(IMClient client) {
        this.client = client;
    }

    public IMClient getClient() {
        return client;
    }

    @Override
    public void init(UserInfo config, Vector<String> hosts, MessageHandler handler, StateListener listener,
                     EventSink sink, ConnectListener connectListener, Memory memory) {
        this.config = config;
        this.hosts = hosts;
        this.handler = handler;
        this.stateListener = listener;
        this.eventSink = sink;
        this.connectListener = connectListener;
        this.memory = memory;
    }

    /** Connects to the next host; a host is a URL or "host:port". */
    @Override
    public synchronized void open() {
        closed = false;
        setStatus(STATUS_CONNECTING);
        String host = hosts.get(hostIndex++ % hosts.size());
        URI uri = URI.create(host.contains("://") ? host : "tcp://" + host);
        // Without an explicit port, https gives 443 and any other scheme, tcp included, gives 80.
        int port = uri.getPort() > 0 ? uri.getPort() : ("https".equals(uri.getScheme()) ? 443 : 80);
        new Bootstrap().group(GROUP).channel(NioSocketChannel.class).handler(new PipelineInitializer(this))
                .connect(uri.getHost(), port).addListener(future -> {
                    if (!future.isSuccess()) {
                        IMLogger.e("connection", "connect " + host + " failed: " + future.cause());
                        setStatus(STATUS_CLOSED);
                        scheduleReconnect();
                    }
                });
    }

    /** Called by AuthHandler when the channel is up, before the handshake goes out. */
    public void onActive(Channel ch) {
        // A channel that comes up after close() is shut at once, so it cannot revive a closed
        // connection.
        if (closed) {
            ch.close();
            return;
        }
        channel = ch;
        setStatus(STATUS_CONNECTED);
    }

    /** Called by LoginHandler on an accepted handshake: heartbeats start, unacknowledged frames go again. */
    public void onLogin() {
        // The status must be LOGGED_IN before the resend loop below, because send() writes only in
        // that state.
        setStatus(STATUS_LOGGED_IN);
        scheduleHeartbeat(AppSettings.heartbeatInterval);
        // Loops over a snapshot of ids; get returns null when FrameHandler acknowledged the frame
        // in the meantime, and that id is skipped.
        for (String id : requests.pendingIds()) {
            PbFrame.Frame frame = requests.get(id);
            if (frame != null) {
                send(frame, id);
            }
        }
        if (connectListener != null) {
            connectListener.onConnected(config.getUserId());
        }
    }

    /** Called by LoginHandler on a refused handshake. */
    public void onLoginFailed(int code, String msg) {
        // close() sets closed first, so when this channel goes inactive, onInactive schedules no
        // reconnect; the listener then gets the server's code and message.
        close();
        if (connectListener != null) {
            connectListener.onFailed(code, msg);
        }
    }

    /** Called by ErrorHandler when a channel went down. */
    public void onInactive(Channel ch) {
        // Inactivity of a channel that is not the current one is ignored, so a stale channel
        // cannot cancel the live one's heartbeat or trigger a second reconnect.
        if (ch != channel) {
            return;
        }
        channel = null;
        cancelHeartbeat();
        setStatus(STATUS_CLOSED);
        scheduleReconnect();
    }

    private void scheduleReconnect() {
        if (!closed) {
            // Runs on the event loop after the delay and checks again under the lock, because
            // close(), another open() or a new channel may have come in the meantime; since open()
            // sets CONNECTING, two pending reconnects cannot both open.
            GROUP.schedule(() -> {
                synchronized (this) {
                    if (!closed && channel == null && status == STATUS_CLOSED) {
                        open();
                    }
                }
            }, AppSettings.reconnectDelay, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public synchronized void scheduleHeartbeat(long time) {
        cancelHeartbeat();
        // The new interval is also written to AppSettings.heartbeatInterval, which IdleHandler
        // reads when it is built, so it sets the idle timeout of channels opened later.
        AppSettings.heartbeatInterval = time;
        heartbeatTimer = new HeartbeatTimer(this);
    }

    private synchronized void cancelHeartbeat() {
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
        }
    }

    @Override
    public void close() {
        // closed is set first, so an onActive, reconnect or resend racing with this call sees it;
        // clearing the tracker drops pending frames, so they are not resent after a later open.
        closed = true;
        cancelHeartbeat();
        requests.clear();
        Channel ch = channel;
        channel = null;
        setStatus(STATUS_CLOSED);
        if (ch != null) {
            ch.close();
        }
    }

    @Override
    public void reconnect() {
        Channel ch = channel;
        if (ch != null) {
            ch.close();
        } else {
            scheduleReconnect();
        }
    }

    /**
     * Tracks the frame under requestId until a reply with that id arrives (FrameHandler). While
     * tracked it is sent again after each login, and, with retry, every AppSettings.ackTimeout ms
     * up to ClientApi.getRetryCount() times; then it is dropped and the client told.
     */
    @Override
    public void sendWithAck(PbFrame.Frame frame, String requestId, boolean retry) {
        // The frame is tracked before it is written, so a fast reply finds it and removes it
        // instead of arriving first and leaving it tracked.
        requests.track(frame, requestId);
        send(frame, requestId);
        if (retry) {
            scheduleResend(requestId, 1);
        }
    }

    /**
     * Each attempt waits ackTimeout T: with a retry count of 3, resends go at T, 2T and 3T, and at
     * 4T the frame is dropped and client.onSendFailed is called, unless it was acknowledged or the
     * connection was closed first.
     */
    private void scheduleResend(String requestId, int attempt) {
        GROUP.schedule(() -> {
            PbFrame.Frame frame = requests.get(requestId);
            if (frame == null || closed) {
                return;
            }
            if (attempt > AppSettings.clientApi.getRetryCount()) {
                requests.remove(requestId);
                client.onSendFailed(requestId);
            } else {
                IMLogger.d("connection", "resend " + requestId + " #" + attempt);
                send(frame, requestId);
                scheduleResend(requestId, attempt + 1);
            }
        }, AppSettings.ackTimeout, TimeUnit.MILLISECONDS);
    }

    /** Writes the frame when logged in; otherwise it is not sent (a tracked one goes after the next login). */
    @Override
    public void send(PbFrame.Frame frame, String id) {
        Channel ch = channel;
        // While connecting or handshaking nothing is written, so an untracked frame sent then is
        // lost.
        if (ch != null && status == STATUS_LOGGED_IN) {
            ch.writeAndFlush(frame);
        }
    }

    private void setStatus(int newStatus) {
        // The listener runs on whichever thread changed the status: the connect listener, the
        // event loop, or the caller of close().
        status = newStatus;
        if (stateListener != null) {
            stateListener.onStateChanged(newStatus);
        }
    }

    @Override
    public UserInfo getConfig() {
        return config;
    }

    @Override
    public void setConfig(UserInfo config) {
        this.config = config;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public void setAppStatus(IMSAppStatus appStatus) {
        this.appStatus = appStatus;
    }

    @Override
    public boolean isConnected() {
        return status == STATUS_LOGGED_IN;
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public boolean isLoggedIn() {
        return status == STATUS_LOGGED_IN;
    }

    @Override
    public Memory getMemory() {
        return memory;
    }

    @Override
    public StateListener getStateListener() {
        return stateListener;
    }

    @Override
    public AckTracker getRequests() {
        return requests;
    }

    @Override
    public EventSink getEventSink() {
        return eventSink;
    }

    @Override
    public MessageHandler getHandler() {
        return handler;
    }
}
