package com.liulishuo.filedownloader;

import android.content.Context;

import com.liulishuo.filedownloader.services.c_2.a_2;

/**
 * Stand-in for the FileDownloader library (not served here), under the name the code uses:
 * j(context) starts its set-up.
 */
public class q {
    static Context context;

    public static a_2 j(Context context) {
        q.context = context.getApplicationContext();
        return new a_2();
    }
}
