package com.xiaomi.mipush.sdk;

import android.content.Context;

import c.i.a.a.a.a_2;

/**
 * Stand-in for the Xiaomi push SDK's logger holder (not served here), under the name the code
 * uses: d sets the logger that the SDK writes to.
 */
public class g_2 {
    private static a_2 logger;

    public static void d(Context context, a_2 newLogger) {
        logger = newLogger;
        logger.log("push logger set");
    }
}
