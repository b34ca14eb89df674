package com.teltevel.live.utils;

import android.content.Context;

import java.io.File;

/**
 * Where the video cache proxy keeps its files.
 */
public class ProxyUtils {
    public static File getCacheDir(Context context) {
        return new File(context.getCacheDir(), "video-cache");
    }
}
