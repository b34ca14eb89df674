package com.teltevel.live.config;

import android.text.TextUtils;

import com.teltevel.live.prefs.AppPrefs;

/**
 * The Zego video SDK's app sign. The real sign is issued to the app's owner and is not part of
 * the source: this placeholder has the sign's length.
 */
public class ZegoConfig {
    public static final byte[] APP_SIGN = new byte[32];

    /** The video engine can start: the signed-in user holds a Zego token. */
    public static boolean isEnabled() {
        return !TextUtils.isEmpty(AppPrefs.getInstance().getUserInfo().getZegoToken());
    }
}
