// Stand-in for the AppLovin SDK (an ad service, not to be had): initialisation completes at once,
// on the main thread; the ads it then loads have no fill.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {

    private static AppLovinSdk sInstance;
    private boolean initialized;

    /** Told when the SDK is ready to load ads. */
    public interface SdkInitializationListener {
        void onSdkInitialized();
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AppLovinSdk();
        }
        return sInstance;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            listener.onSdkInitialized();
        });
    }

    public boolean isInitialized() {
        return initialized;
    }
}
