package com.cloud.im;

/**
 * Told when the server acknowledged a frame.
 */
public interface AckCallback {
    void onAck(String requestId);
}
