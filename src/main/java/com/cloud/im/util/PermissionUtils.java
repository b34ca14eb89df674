package com.cloud.im.util;

import android.Manifest;
import android.content.pm.PackageManager;

import com.cloud.im.IMSApplication;

/**
 * Runtime permission checks for the chat's camera and pictures.
 */
public class PermissionUtils {

    public static boolean hasCameraPermission() {
        return granted(Manifest.permission.CAMERA);
    }

    public static boolean hasStoragePermission() {
        return granted(Manifest.permission.READ_EXTERNAL_STORAGE)
                && granted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static boolean granted(String permission) {
        return IMSApplication.getInstance().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
