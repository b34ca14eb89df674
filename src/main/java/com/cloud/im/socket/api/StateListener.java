package com.cloud.im.socket.api;

/**
 * Told when the connection status changes.
 */
public interface StateListener {
    void onStateChanged(int status);
}
