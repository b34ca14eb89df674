package com.cloud.im.socket.api;

/**
 * Keeps values across reconnects.
 */
public interface Memory {
    void put(String key, Object value);

    Object get(String key);
}
