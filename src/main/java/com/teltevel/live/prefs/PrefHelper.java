/*
 * Wraps one named SharedPreferences file of the IM application instance. It reads typed values
 * with caller defaults and writes them with apply, so a write is visible at once in memory and
 * reaches disk in the background. The static setObject and getObject ignore prefName and keep Gson
 * JSON in one fixed file, OBJECT_PREFS, shared by all callers.
 */
package com.teltevel.live.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.cloud.im.IMSApplication;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

/**
 * One named SharedPreferences file. Objects are stored as JSON under their key.
 */
public class PrefHelper {
    private static final String OBJECT_PREFS = "com.teltevel.live.OBJECT_PREF_HELPER";
    private static final Gson GSON = new Gson();

    private final String prefName;

    public PrefHelper(String prefName) {
        this.prefName = prefName;
    }

    /**
     * The file is looked up on each call rather than held, so every instance with the same name
     * sees the same data.
     */
    private SharedPreferences prefs() {
        return IMSApplication.getInstance().getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public void setString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public void setBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public void setLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public void setInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public float getFloat(String key, float def) {
        return prefs().getFloat(key, def);
    }

    /** A modifiable copy of the stored set, empty when nothing is stored. */
    public Set<String> getStringSet(String key) {
        // The copy matters: the set SharedPreferences returns must not be changed.
        // PurchaseCache.addPurchasedId adds to this copy before saving it back.
        return new HashSet<>(prefs().getStringSet(key, new HashSet<>()));
    }

    public void setStringSet(String key, Set<String> value) {
        prefs().edit().putStringSet(key, value).apply();
    }

    /** Stores obj as JSON; null removes the key. */
    public static void setObject(Context context, String key, Object obj) {
        SharedPreferences.Editor editor = context.getSharedPreferences(OBJECT_PREFS, Context.MODE_PRIVATE).edit();
        if (obj == null) {
            editor.remove(key);
        } else {
            editor.putString(key, GSON.toJson(obj));
        }
        // apply updates memory at once, so a getObject right after this call already sees the new
        // JSON or the removal.
        editor.apply();
    }

    /** The object stored under key, or null. */
    public static <T> T getObject(Context context, String key, Class<T> type) {
        String json = context.getSharedPreferences(OBJECT_PREFS, Context.MODE_PRIVATE).getString(key, null);
        // Passing an array class, as PayConfigCache does, reads back a stored list. Text that is
        // not valid JSON for type makes Gson throw instead of returning null.
        return json == null ? null : GSON.fromJson(json, type);
    }
}
