package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Stand-in for the Xiaomi push SDK's client (not served here), under the name the code uses:
 * J registers for push, which needs Xiaomi's servers; the stand-in registers nothing.
 */
public class h_2 {
    public static void J(Context context, String appId, String appKey) {
    }
}
