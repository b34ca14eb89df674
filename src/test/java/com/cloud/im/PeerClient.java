package com.cloud.im;

/** A second IM client for tests that need the other side of a call. */
public class PeerClient {

    public static IMClient create() {
        return new IMClient();
    }
}
