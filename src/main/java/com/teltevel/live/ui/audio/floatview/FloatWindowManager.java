package com.teltevel.live.ui.audio.floatview;

import android.content.Context;

/**
 * The voice room's float window.
 */
public class FloatWindowManager {
    private static final FloatWindowManager INSTANCE = new FloatWindowManager();
    private volatile boolean shown;

    public static FloatWindowManager getInstance() {
        return INSTANCE;
    }

    public void show(Context context) {
        shown = true;
    }

    public void hide() {
        shown = false;
    }
}
