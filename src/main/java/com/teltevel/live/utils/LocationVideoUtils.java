package com.teltevel.live.utils;

import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.utils.video.LocationVideoFile;

import java.io.File;

/**
 * Videos of users kept on the device, named by the user's id.
 */
public class LocationVideoUtils {

    public static boolean hasVideo(String userId) {
        return getVideoUrl(userId) != null;
    }

    /** The path of the user's kept video, or null. */
    public static String getVideoUrl(String userId) {
        java.util.List<LocationVideoFile> files = AppPrefs.getInstance().getLocationVideoFiles();
        if (files == null) {
            return null;
        }
        for (LocationVideoFile file : files) {
            String path = file.getPath();
            if (path != null && new File(path).getName().startsWith(userId + ".") && new File(path).exists()) {
                return path;
            }
        }
        return null;
    }
}
