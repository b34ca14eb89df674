/*
 * Holds two named int constants for font entries, written in hexadecimal.
 */
package com.cloud.im.ui;

public final class R$font {
    public static final int roboto_medium = 0x7f090013;
    public static final int roboto_regular = 0x7f090016;

    private R$font() {
    }
}
