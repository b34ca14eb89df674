/*
 * Turns epoch-millisecond timestamps or Dates into text, by default as dotted year.month.day;
 * every method ends in formatDateWithPattern, so output follows the device time zone.
 */
package com.teltevel.live.ui.me.dialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtil {

    public static String formatTimestamp(long timestamp) {
        return formatTimestampWithPattern(timestamp, "yyyy.MM.dd");
    }

    public static String formatDate(Date date) {
        return formatDateWithPattern(date, "yyyy.MM.dd");
    }

    public static String formatTimestampWithPattern(long timestamp, String pattern) {
        Date date = new Date(timestamp);
        return formatDateWithPattern(date, pattern);
    }

    public static String formatDateWithPattern(Date date, String pattern) {
        // A new formatter per call means no instance is shared between threads, and Locale.US
        // fixes the conventions regardless of device locale.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
        return sdf.format(date);
    }
}
