package com.teltevel.live.ads;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Starts the AppLovin MAX SDK once and tells the screens waiting for it when it is ready.
 */
public class AdManager {

    /** Told once the SDK has started. */
    public interface InitListener {
        void onInitialized();
    }

    private static AdManager sInstance;
    private static boolean sAdDisabled;

    private final Context context;
    private final Map<String, InitListener> initListeners = new LinkedHashMap<>();
    private boolean initializing;
    private boolean initialized;

    private AdManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AdManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AdManager(context);
        }
        return sInstance;
    }

    /** True when ads are switched off because the SDK could not start. */
    public static boolean isAdDisabled() {
        return sAdDisabled;
    }

    /** Starts the SDK unless it has started or is starting. */
    public void init() {
        if (initialized || initializing) {
            return;
        }
        initializing = true;
        try {
            AppLovinSdk.getInstance(context).initializeSdk(this::onSdkInitialized);
        } catch (RuntimeException e) {
            initializing = false;
            sAdDisabled = true;
            AdLogger.debug("Max init failed: " + e);
        }
    }

    private void onSdkInitialized() {
        initializing = false;
        initialized = true;
        AdLogger.info("Max initialized");
        for (InitListener listener : initListeners.values().toArray(new InitListener[0])) {
            listener.onInitialized();
        }
        initListeners.clear();
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void addInitListener(String key, InitListener listener) {
        initListeners.put(key, listener);
    }

    public void removeInitListener(String key) {
        initListeners.remove(key);
    }
}
