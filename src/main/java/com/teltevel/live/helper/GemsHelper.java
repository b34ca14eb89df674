package com.teltevel.live.helper;

/**
 * The user's gem balance as last seen, for screens that show it.
 */
public class GemsHelper {
    private static volatile long gems;

    public static void setGems(long value) {
        gems = value;
    }
}
