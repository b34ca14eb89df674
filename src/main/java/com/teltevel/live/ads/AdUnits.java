package com.teltevel.live.ads;

/**
 * The app's AppLovin MAX ad unit ids.
 */
public final class AdUnits {

    public static final String SPLASH_NATIVE_ID = "YOUR_MAX_SPLASH_NATIVE_ID";

    private AdUnits() {
    }
}
