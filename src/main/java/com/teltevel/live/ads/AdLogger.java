/*
 * Sends the ads' log lines to LogUtils under the tag "Ads"; the private constructor means the
 * class is only used through its static methods.
 */
package com.teltevel.live.ads;

import com.teltevel.live.utils.LogUtils;

/**
 * The ads' log, under one tag.
 */
public final class AdLogger {

    private static final String TAG = "Ads";

    private AdLogger() {
    }

    public static void info(String msg) {
        LogUtils.info(TAG, msg);
    }

    public static void debug(String msg) {
        LogUtils.debug(TAG, msg);
    }
}
