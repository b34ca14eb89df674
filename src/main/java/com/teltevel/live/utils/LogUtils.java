package com.teltevel.live.utils;

import android.util.Log;

/**
 * The app's debug log.
 */
public class LogUtils {

    private static final String TAG = "teltevel";

    public static void log(String... parts) {
        Log.d(TAG, String.join(" ", parts));
    }
}
