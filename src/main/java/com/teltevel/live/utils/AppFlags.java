package com.teltevel.live.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * App-wide flags read from the package.
 */
public class AppFlags {
    /** The install channel: the manifest's CHANNEL meta-data, or "google" without one. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            String channel = meta == null ? null : meta.getString("CHANNEL");
            return channel == null ? "google" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return "google";
        }
    }

    /** dp in pixels on this device. */
    public static int dp2px(float dp) {
        return Math.round(dp * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }
}
