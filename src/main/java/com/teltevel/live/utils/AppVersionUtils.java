package com.teltevel.live.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

/**
 * The installed version and the update link.
 */
public class AppVersionUtils {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Compares the server's version code with the installed one: above 0 when the server's is newer. */
    public static int compare(String version, int versionCode) {
        try {
            return Integer.compare(Integer.parseInt(version.trim()), versionCode);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Opens the update link (a store or web page). */
    public static void openUpdate(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
