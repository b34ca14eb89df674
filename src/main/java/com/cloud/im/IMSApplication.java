package com.cloud.im;

import android.app.Application;

/**
 * Base Application of apps using the IM library; gives the library its Context.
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
