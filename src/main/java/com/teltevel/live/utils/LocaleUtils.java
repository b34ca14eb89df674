/*
 * Turns the picked language index into a Locale and writes it into the context's resource
 * configuration. An index outside localeCodes, such as the follow-device value 10, falls back to
 * the device locale.
 */
package com.teltevel.live.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.teltevel.live.prefs.AppPrefs;

import java.util.Locale;

/**
 * Applies the language picked in LanguageSettings to the app's resources.
 */
public class LocaleUtils {

    public static void init(Context context) {
        updateLocale(context, context.getResources().getConfiguration());
    }

    /** The picked locale, or the device's when none is picked. */
    public static Locale getLocale(Context context) {
        int index = LanguageSettings.getInstance(context).getLanguageIndex();
        if (index < 0 || index >= AppPrefs.localeCodes.size()) {
            return Locale.getDefault();
        }
        // Codes are split at the underscore: a code like pt_BR gives language pt and country BR,
        // and a code without an underscore gives only a language.
        String[] parts = AppPrefs.localeCodes.get(index).split("_");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }

    public static void updateLocale(Context context, Configuration configuration) {
        // The work is done on a copy, so the configuration passed in is left as it was.
        Configuration config = new Configuration(configuration);
        config.setLocale(getLocale(context));
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }
}
