package com.teltevel.live.ui.audio.floatview;

/**
 * Whether the voice room's float window should be on screen when the app is in front.
 */
public class FloatWindowSettings {
    private static final FloatWindowSettings INSTANCE = new FloatWindowSettings();
    private volatile boolean showing;

    public static FloatWindowSettings getInstance() {
        return INSTANCE;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public void reset() {
        showing = false;
    }
}
