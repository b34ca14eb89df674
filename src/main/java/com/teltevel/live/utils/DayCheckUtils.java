package com.teltevel.live.utils;

/**
 * Day counts between times.
 */
public class DayCheckUtils {

    /** True when at least days whole days have passed since time (ms). */
    public static boolean isDaysPassed(long time, int days) {
        return System.currentTimeMillis() - time >= days * 86_400_000L;
    }
}
