package com.appsflyer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for AppsFlyer's attribution SDK (not served here). With no attribution server, start()
 * reports what the service reports for an install that no campaign brought: an organic first
 * launch, then later launches. The install id is made once per install.
 */
public class AppsFlyerLib {
    private String customerUserId;
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private AppsFlyerConversionListener conversionListener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        conversionListener = listener;
        return this;
    }

    public void setDebugLog(boolean debug) {
    }

    public void start(Context context) {
        AppsFlyerConversionListener listener = conversionListener;
        if (listener == null) {
            return;
        }
        boolean firstLaunch = context.getSharedPreferences("appsflyer", Context.MODE_PRIVATE)
                .getBoolean("launched", false) == false;
        context.getSharedPreferences("appsflyer", Context.MODE_PRIVATE).edit().putBoolean("launched", true).apply();
        Map<String, Object> data = new HashMap<>();
        data.put("af_status", "Organic");
        data.put("is_first_launch", String.valueOf(firstLaunch));
        new Handler(Looper.getMainLooper()).post(() -> listener.onConversionDataSuccess(data));
    }

    /** In-app events go to the log; there is no attribution server to send them to. */
    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        android.util.Log.d("AppsFlyer", eventName + " " + eventValues + " user " + customerUserId);
    }

    /** The app's own user id, sent along with the events. */
    public void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public void unregisterConversionListener() {
        conversionListener = null;
    }

    public String getAppsFlyerUID(Context context) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("appsflyer", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + Math.abs(UUID.randomUUID().getLeastSignificantBits());
            prefs.edit().putString("uid", uid).apply();
        }
        return uid;
    }
}
