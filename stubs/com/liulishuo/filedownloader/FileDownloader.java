package com.liulishuo.filedownloader;

import android.content.Context;

import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;

/**
 * Stand-in for the FileDownloader library (not served here): setupOnApplicationOnCreate(context)
 * starts its set-up.
 */
public class FileDownloader {
    static Context context;

    public static DownloadMgrInitialParams.InitCustomMaker setupOnApplicationOnCreate(Context context) {
        FileDownloader.context = context.getApplicationContext();
        return new DownloadMgrInitialParams.InitCustomMaker();
    }
}
