package com.faceunity.fulive.entity;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for FaceUnity's beauty filters (a renderer, not rebuilt), under the names the code
 * uses: b() is the one instance, g(context) loads it, k() keeps the beauty levels set so far and
 * j() drops the unsaved ones.
 */
public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private Context context;

    public static a_2 b() {
        return INSTANCE;
    }

    public void g(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Saves the current beauty levels. */
    public void k() {
        SharedPreferences.Editor editor = prefs().edit();
        for (Map.Entry<String, Float> e : Params.b().levels.entrySet()) {
            editor.putFloat(e.getKey(), e.getValue());
        }
        editor.apply();
    }

    /** Goes back to the saved beauty levels. */
    public void j() {
        if (context == null) {
            return;
        }
        Params.b().levels.clear();
        for (Map.Entry<String, ?> e : prefs().getAll().entrySet()) {
            Params.b().levels.put(e.getKey(), (Float) e.getValue());
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("fu_beauty", Context.MODE_PRIVATE);
    }

    /** The beauty levels in use. */
    public static class Params {
        private static final Params PARAMS = new Params();
        final Map<String, Float> levels = new HashMap<>();

        public static Params b() {
            return PARAMS;
        }

        public void set(String name, float value) {
            levels.put(name, value);
        }

        public float get(String name, float defValue) {
            Float v = levels.get(name);
            return v == null ? defValue : v;
        }
    }
}
