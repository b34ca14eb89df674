package com.cloud.im.util;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.UUID;

/**
 * File helpers for outgoing media messages.
 */
public class FileUtils {

    /** A new id for a file to upload, keeping its extension. */
    public static String getFileId(String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        return UUID.randomUUID().toString().replace("-", "") + (dot > path.lastIndexOf('/') ? path.substring(dot) : "");
    }

    public static long getFileSize(String path) {
        return path == null ? 0 : new File(path).length();
    }

    /** The media-store Uri of an image file, or a file Uri when the store does not know it. */
    public static Uri getContentUri(Context context, String path) {
        try (android.database.Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=?", new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(cursor.getLong(0)));
            }
        } catch (RuntimeException e) {
            IMLogger.e("file", "content uri: " + e);
        }
        return Uri.fromFile(new File(path));
    }
}
