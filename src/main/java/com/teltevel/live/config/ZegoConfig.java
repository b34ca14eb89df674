package com.teltevel.live.config;

/**
 * The Zego video SDK's app sign. The real sign is issued to the app's owner and is not part of
 * the source: this placeholder has the sign's length.
 */
public class ZegoConfig {
    public static final byte[] APP_SIGN = new byte[32];
}
