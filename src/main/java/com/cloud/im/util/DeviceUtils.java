package com.cloud.im.util;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * Facts about the device and its settings.
 */
public class DeviceUtils {

    /** True when the current language is written right to left. */
    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }
}
