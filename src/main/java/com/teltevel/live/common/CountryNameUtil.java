package com.teltevel.live.common;

import android.text.TextUtils;

import java.util.Locale;

/**
 * The display name, in the device language, of a two-letter country code; empty for an unknown
 * code, so callers can fall back to their own text.
 */
public final class CountryNameUtil {

    private CountryNameUtil() {
    }

    public static String getCountryName(String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        String name = new Locale("", code).getDisplayCountry();
        return name.equalsIgnoreCase(code) ? "" : name;
    }

    public static String getName(String code) {
        return getCountryName(code);
    }
}
