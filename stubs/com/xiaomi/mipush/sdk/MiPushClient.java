package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Stand-in for the Xiaomi push SDK's client (not served here): registerPush registers for push,
 * which needs Xiaomi's servers; the stand-in registers nothing.
 */
public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }
}
