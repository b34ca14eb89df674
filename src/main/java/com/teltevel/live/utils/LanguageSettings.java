package com.teltevel.live.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The language the user picked, as an index into AppPrefs.localeCodes. Index 10, past the list,
 * means none was picked yet: the device language decides.
 */
public class LanguageSettings {
    public static final int INDEX_FOLLOW_DEVICE = 10;
    private static LanguageSettings instance;
    private final SharedPreferences prefs;

    private LanguageSettings(Context context) {
        prefs = context.getSharedPreferences("language_settings", Context.MODE_PRIVATE);
    }

    public static synchronized LanguageSettings getInstance(Context context) {
        if (instance == null) {
            instance = new LanguageSettings(context);
        }
        return instance;
    }

    public int getLanguageIndex() {
        return prefs.getInt("language_index", INDEX_FOLLOW_DEVICE);
    }

    public void setLanguageIndex(int index) {
        prefs.edit().putInt("language_index", index).apply();
    }
}
