package com.teltevel.live.utils;

import java.io.File;

/**
 * Callers' preloaded videos, one file a user in the cache dir.
 */
public class VideoCacheUtils {

    public static String getCachePath(String userId) {
        File dir = new File(AppContext.getContext().getCacheDir(), "video");
        dir.mkdirs();
        return new File(dir, userId + ".mp4").getPath();
    }

    public static boolean exists(String userId) {
        return new File(getCachePath(userId)).exists();
    }

    public static void delete(String path) {
        new File(path).delete();
    }
}
