package com.teltevel.live.utils;

/**
 * Where the user came from when the VIP offer opened, for the subscription's analytics.
 */
public class VipSourceTracker {
    private static final VipSourceTracker INSTANCE = new VipSourceTracker();

    private String source;

    public static VipSourceTracker getInstance() {
        return INSTANCE;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
