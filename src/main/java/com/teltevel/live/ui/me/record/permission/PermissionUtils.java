/*
 * A single static check of whether the app holds the named runtime permission right now. It never
 * asks the user, so a caller that gets false must make the request itself.
 */
package com.teltevel.live.ui.me.record.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks for the voice recorder.
 */
public class PermissionUtils {

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
