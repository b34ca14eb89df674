package com.cloud.im;

/**
 * The IM connection's client.
 */
public class IMClient {
    private static final IMClient INSTANCE = new IMClient();
    private volatile boolean online;

    public static IMClient getInstance() {
        return INSTANCE;
    }

    public boolean isOnline() {
        return online;
    }
}
