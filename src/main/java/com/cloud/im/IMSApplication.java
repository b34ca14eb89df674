package com.cloud.im;

import android.app.Application;

/**
 * The IM library's Application base: it keeps the process's application for the library's static
 * accessors.
 */
public class IMSApplication extends Application {
    private static IMSApplication instance;

    public static IMSApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
