package com.teltevel.live.limit;

import com.teltevel.live.prefs.AppPrefs;

/**
 * Daily quotas of say-hi and video calls started from the user lists. A limit of -1 (never set)
 * means no limit; a limit of 0 hides the button.
 */
public class CallGate {

    public static boolean isSayHiVisible() {
        return AppPrefs.getInstance().getSayHiLimit() != 0;
    }

    public static boolean isSayHiLimited() {
        long limit = AppPrefs.getInstance().getSayHiLimit();
        return limit >= 0 && AppPrefs.getInstance().getSayHiCount() >= limit;
    }

    public static void recordSayHi() {
        AppPrefs.getInstance().incrementSayHiCount();
    }

    public static boolean isVideoCallVisible() {
        return AppPrefs.getInstance().getVideoLimit() != 0;
    }

    public static boolean isVideoCallLimited() {
        long limit = AppPrefs.getInstance().getVideoLimit();
        return limit >= 0 && AppPrefs.getInstance().getVideoCount() >= limit;
    }

    public static void recordVideoCall() {
        AppPrefs.getInstance().incrementVideoCount();
    }
}
