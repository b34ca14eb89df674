/*
 * Checks runtime permissions, either against a given Context or against the application instance.
 */
package com.cloud.im.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.cloud.im.IMSApplication;

/**
 * Runtime permission checks.
 */
public class PermissionUtils {

    /** True when every one of the permissions is granted. */
    public static boolean hasPermissions(Context context, String... permissions) {
        // Stops at the first permission that is not granted; an empty list returns true.
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasCameraPermission() {
        return granted(Manifest.permission.CAMERA);
    }

    public static boolean hasStoragePermission() {
        // Both the read and the write storage permissions must be granted.
        return granted(Manifest.permission.READ_EXTERNAL_STORAGE)
                && granted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static boolean granted(String permission) {
        // Uses the application instance, so callers need no Activity or Context.
        return IMSApplication.getInstance().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
