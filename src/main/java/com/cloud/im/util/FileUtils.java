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
        return UUID.randomUUID().toString().replace("-", "") + (dot >= 0 && dot > path.lastIndexOf('/') ? path.substring(dot) : "");
    }

    public static long getFileSize(String path) {
        return path == null ? 0 : new File(path).length();
    }

    /** The file path of a picked or captured content uri, or null. */
    public static String getFilePath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (android.database.Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }

    /** A new file uri in the app's pictures folder for the camera to write to. */
    public static Uri createImageUri(Context context) {
        File dir = new File(context.getExternalFilesDir(null), "Pictures");
        dir.mkdirs();
        return Uri.fromFile(new File(dir, UUID.randomUUID().toString().replace("-", "") + ".jpg"));
    }

    /** The MediaStore content uri of an image file, or null when the store does not hold it. */
    public static Uri getContentUri(Context context, String path) {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (android.database.Cursor cursor = context.getContentResolver().query(images,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?",
                new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return android.content.ContentUris.withAppendedId(images, cursor.getLong(0));
            }
        }
        return null;
    }

    /** The app's cache folder, ending in a separator. */
    public static String getCacheDir() {
        return com.cloud.im.IMSApplication.getInstance().getCacheDir().getAbsolutePath() + File.separator;
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean delete(File file) {
        return file != null && file.delete();
    }
}
