package com.teltevel.live.ads;

/**
 * The ad units loaded ahead of their screens.
 */
public final class AdPlacements {

    public static final String HOME = "YOUR_MAX_HOME_NATIVE_ID";
    public static final String HOME_EXTRA = "YOUR_MAX_HOME_EXTRA_NATIVE_ID";

    private AdPlacements() {
    }
}
