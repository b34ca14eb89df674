package com.teltevel.live.ads;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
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

    /** Loads a native ad of the unit ahead of its screen, so the ad network caches it. */
    public void load(String adUnitId) {
        MaxNativeAdLoader loader = new MaxNativeAdLoader(adUnitId, context);
        loader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad) {
                AdLogger.info("loaded " + adUnitId);
            }

            @Override
            public void onNativeAdLoadFailed(String unit, MaxError error) {
                AdLogger.debug("load failed " + unit + ": " + error);
            }
        });
        loader.loadAd(null);
    }
}
