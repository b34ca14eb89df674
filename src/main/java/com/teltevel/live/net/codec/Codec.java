package com.teltevel.live.net.codec;

import java.util.Base64;

/**
 * Text encoding of signature bytes.
 */
public class Codec {

    /** Base64 (standard alphabet, padded) of the given bytes. */
    public static String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
