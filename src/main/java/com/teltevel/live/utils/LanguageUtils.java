package com.teltevel.live.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The device's language and country.
 */
public class LanguageUtils {
    /** The device language code, such as "en" or "ar". */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** The SIM's country, else the device locale's, upper case. */
    public static String getCountry(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = tm == null ? null : tm.getSimCountryIso();
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        return country.toUpperCase(Locale.ROOT);
    }
}
