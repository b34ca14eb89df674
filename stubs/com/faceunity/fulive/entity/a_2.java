package com.faceunity.fulive.entity;

import android.content.Context;

/**
 * Stand-in for FaceUnity's beauty filters (a renderer, not rebuilt), under the names the code
 * uses: b() is the one instance, g(context) loads it.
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

    /** Releases the loaded filters. */
    public void j() {
        context = null;
    }
}
