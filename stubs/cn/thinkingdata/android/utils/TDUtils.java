package cn.thinkingdata.android.utils;

import java.util.TimeZone;

/**
 * Stand-in for ThinkingData's analytics SDK (not served here): time helpers.
 */
public class TDUtils {
    /** The zone's offset from UTC at the given time, in hours. */
    public static Double getTimezoneOffset(long time, TimeZone timeZone) {
        return timeZone.getOffset(time) / 3600000.0;
    }
}
