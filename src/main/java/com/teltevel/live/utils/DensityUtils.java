package com.teltevel.live.utils;

import android.content.res.Resources;

/**
 * Converts dp to pixels on this device.
 */
public class DensityUtils {

    public static int dp2px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
