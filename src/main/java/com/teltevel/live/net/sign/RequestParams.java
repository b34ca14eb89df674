/*
 * Builds a per-request bundle: the stored user's id, the current epoch milliseconds as a string,
 * and a random nonce.
 */
package com.teltevel.live.net.sign;

import com.teltevel.live.prefs.AppPrefs;

import java.util.UUID;

public class RequestParams {
    public long userId;
    public String timestamp;
    public String nonce;

    public static RequestParams create(String sign) {
        RequestParams params = new RequestParams();
        params.userId = AppPrefs.getInstance().getUserInfo().getUserId();
        params.timestamp = String.valueOf(System.currentTimeMillis());
        // A new random UUID is made on every call, so two requests made in the same millisecond
        // still differ.
        params.nonce = UUID.randomUUID().toString();
        return params;
    }
}
