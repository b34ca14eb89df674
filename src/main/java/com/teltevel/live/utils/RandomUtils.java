package com.teltevel.live.utils;

import java.util.Random;

/**
 * Random waits.
 */
public class RandomUtils {
    private static final Random RANDOM = new Random();

    /** A delay of 1000 to 2999 ms. */
    public static int randomDelay() {
        return 1000 + RANDOM.nextInt(2000);
    }
}
