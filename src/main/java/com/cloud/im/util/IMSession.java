package com.cloud.im.util;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The client's session: its id and the counters for message ids and frame sequence numbers.
 */
public class IMSession {

    private static volatile IMSession session = new IMSession();

    private final String sessionId = UUID.randomUUID().toString().replace("-", "");
    private final AtomicLong seq = new AtomicLong();

    public static IMSession get() {
        return session;
    }

    public static void set(IMSession newSession) {
        session = newSession;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long nextSeq() {
        return seq.incrementAndGet();
    }

    /** A new unique message id. */
    public static String generateMsgId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
