package com.teltevel.live.zego.log;

import android.util.Log;

/**
 * Log lines of the video parts, tagged with the class that writes them.
 */
public class AppLogger {
    private static final AppLogger INSTANCE = new AppLogger();

    public static AppLogger getInstance() {
        return INSTANCE;
    }

    public void log(Class<?> cls, String format, Object... args) {
        Log.i(cls.getSimpleName(), args.length == 0 ? format : String.format(format, args));
    }
}
