package com.cloud.im.util;

import android.util.Log;

/**
 * Logging of the IM library, under the tag "IM-" + the given tag.
 */
public class IMLogger {

    public static void log(String tag, String msg) {
        Log.i("IM-" + tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i("IM-" + tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d("IM-" + tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d("IM-" + tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e("IM-" + tag, msg);
    }
}
