package com.teltevel.live.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.teltevel.live.prefs.AppPrefs;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * App-wide flags read from the package.
 */
public class AppFlags {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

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

    /** Remote switch: profiles opened from the invite popup get the invite's image. Off until set. */
    public static boolean isProfileMediaEnabled() {
        return AppPrefs.getInstance().getBoolean("flag_profile_media", false);
    }

    /** Remote switch: profiles opened from the rich list get the user's video. Off until set. */
    public static boolean isProfileVideoEnabled() {
        return AppPrefs.getInstance().getBoolean("flag_profile_video", false);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** True when the layout runs right to left. */
    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    /** Runs the task on a background thread. */
    public static void runAsync(Runnable task) {
        EXECUTOR.execute(task);
    }

    /** A remote config text (FirebaseConfigLoader stores them), "" until set. */
    public static String getRemoteString(String key) {
        return AppPrefs.getInstance().getString(key, "");
    }
}
