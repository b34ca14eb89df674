package com.cloud.im.util;

import android.os.Build;

/**
 * Device checks.
 */
public class DeviceUtils {

    /** Devices whose Android 10 file access needs content Uris (Huawei, Honor). */
    public static boolean isSpecialDevice() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        return maker.contains("huawei") || maker.contains("honor");
    }
}
