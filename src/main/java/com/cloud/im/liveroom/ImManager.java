package com.cloud.im.liveroom;

/**
 * The app's entry to the IM library's chat state.
 */
public class ImManager {
    private static final ImManager INSTANCE = new ImManager();
    private volatile boolean foreground;

    public static ImManager getInstance() {
        return INSTANCE;
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    public boolean isForeground() {
        return foreground;
    }
}
