package com.cloud.im.util;

/**
 * Where a gift's dynamic effect is kept once downloaded: under the cache folder, by the effect
 * file's name.
 */
public class EffectUtils {

    /** The effect's path relative to the cache folder: the last part of its url. */
    public static String getEffectPath(String effect) {
        if (effect == null) {
            return "";
        }
        return "effect/" + effect.substring(effect.lastIndexOf('/') + 1);
    }
}
