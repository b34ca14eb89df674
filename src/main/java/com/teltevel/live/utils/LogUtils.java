/*
 * Thin wrappers over android.util.Log. The methods differ only in log level and in whether they
 * take a tag; the ones without a tag log under TeltevelLive.
 */
package com.teltevel.live.utils;

import android.util.Log;

/**
 * The app's log lines, under one tag when none is given.
 */
public class LogUtils {
    private static final String TAG = "TeltevelLive";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    /**
     * With no message given, the throwable's toString is used as the message and its stack trace
     * follows.
     */
    public static void e(String tag, Throwable t) {
        Log.e(tag, String.valueOf(t), t);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, Throwable t) {
        Log.e(tag, String.valueOf(t), t);
    }

    public static void logError(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * Untagged messages go out at info level here, at verbose level through print and at error
     * level through error.
     */
    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void print(String msg) {
        Log.v(TAG, msg);
    }

    /**
     * Writes a debug line such as "ready: true" under the shared tag.
     */
    public static void logBoolean(String msg, boolean value) {
        Log.d(TAG, msg + ": " + value);
    }
}
