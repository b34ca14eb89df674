package com.cloud.im;

import android.app.Application;

/**
 * The IM library's Application; getInstance() is the running one.
 */
public class IMSApplication extends Application {

    private static IMSApplication sInstance;

    public static IMSApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
