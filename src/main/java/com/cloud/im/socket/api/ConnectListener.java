package com.cloud.im.socket.api;

/**
 * Told how a login ended.
 */
public interface ConnectListener {
    void onConnected(long uin);

    void onFailed(int code, String msg);
}
