package com.cloud.im.util;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * Device checks.
 */
public class DeviceUtils {

    /** Devices whose Android 10 file access needs content Uris (Huawei, Honor). */
    public static boolean isSpecialDevice() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        return maker.contains("huawei") || maker.contains("honor");
    }

    /** Whether the current locale writes right to left. */
    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    /** Pixels for dp at the system's display density. */
    public static float dpToPx(float dp) {
        return dp * android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }

    /** The device's language code. */
    public static String getLanguage() {
        return java.util.Locale.getDefault().getLanguage();
    }
}
