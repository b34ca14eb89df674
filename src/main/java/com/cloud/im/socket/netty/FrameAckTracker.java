/*
 * Holds frames awaiting acknowledgement in a concurrent map keyed by request id. NettyConnection
 * adds them and reads them for resending on Netty threads, while FrameHandler removes them when a
 * reply arrives. A second track under the same id replaces the earlier frame.
 */
package com.cloud.im.socket.netty;

import com.cloud.im.proto.PbFrame;
import com.cloud.im.socket.api.AckTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The frames sent with sendWithAck that the server has not acknowledged yet, by request id.
 */
public class FrameAckTracker implements AckTracker {

    private final Map<String, PbFrame.Frame> frames = new ConcurrentHashMap<>();

    @Override
    public void track(PbFrame.Frame frame, String requestId) {
        frames.put(requestId, frame);
    }

    @Override
    public void clear() {
        frames.clear();
    }

    @Override
    public void remove(String id) {
        frames.remove(id);
    }

    public PbFrame.Frame get(String id) {
        return frames.get(id);
    }

    /**
     * Returns a copy of the keys, so a caller can loop over it while entries are being removed.
     */
    public List<String> pendingIds() {
        return new ArrayList<>(frames.keySet());
    }
}
