package com.teltevel.live.api.util;

import java.util.Random;

/**
 * Random waits between server polls.
 */
public class IntervalUtils {

    private static final Random RANDOM = new Random();

    /** A whole number from min to max, both included; min when max is not above it. */
    public static long random(int min, int max) {
        return max <= min ? min : min + RANDOM.nextInt(max - min + 1);
    }
}
