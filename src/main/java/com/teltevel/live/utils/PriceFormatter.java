package com.teltevel.live.utils;

import java.util.Locale;

/**
 * Prices as analytics report them: two decimals, a dot separator (4.99).
 */
public class PriceFormatter {

    public static String format(float price) {
        return String.format(Locale.US, "%.2f", price);
    }
}
