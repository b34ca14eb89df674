/*
 * Logs Firebase Analytics events through one shared instance. Every public method ends in
 * logEvent(String, Map), which copies each parameter into a Bundle as text and logs it with the
 * application context.
 */
package com.teltevel.live.firebase;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.teltevel.live.SocialApplication;

import java.util.Map;

/**
 * Firebase Analytics events, with optional parameters.
 */
public class FirebaseTracker {

    private static final FirebaseTracker INSTANCE = new FirebaseTracker();

    public static FirebaseTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Each value goes in as text through String.valueOf, so 5 is stored as "5" and a null value as
     * "null". With a null map, the event is logged with an empty bundle.
     */
    public void logEvent(String event, Map<String, ?> params) {
        Bundle bundle = new Bundle();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                bundle.putString(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        FirebaseAnalytics.getInstance(SocialApplication.getContext()).logEvent(event, bundle);
    }

    public void logEvent(String event) {
        logEvent(event, null);
    }

    public void trackEvent(String event) {
        logEvent(event, null);
    }

    public void logEventWithParams(String event, Map<String, ?> params) {
        logEvent(event, params);
    }

    public void logEventParams(String event, Map<String, ?> params) {
        logEvent(event, params);
    }

    public void logEventValues(String event, Map<String, ?> params) {
        logEvent(event, params);
    }
}
