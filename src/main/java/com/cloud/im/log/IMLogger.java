package com.cloud.im.log;

import android.util.Log;

/**
 * Log lines of the IM library.
 */
public class IMLogger {
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
