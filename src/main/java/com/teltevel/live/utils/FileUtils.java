package com.teltevel.live.utils;

/**
 * File helpers for uploads and picked media.
 */
public class FileUtils {

    /** The extension after the last dot of the file name, or "" when it has none. */
    public static String getFileExtension(String path) {
        if (path == null) {
            return "";
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
