package com.teltevel.live.analytics;

import com.appsflyer.AppsFlyerLib;
import com.teltevel.live.SocialApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * In-app events for attribution (AppsFlyer): plain events, counters and purchases.
 */
public class Analytics {

    private static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void logEventWithParams(String event, Map<String, ?> params) {
        Map<String, Object> values = params == null ? new HashMap<>() : new HashMap<>(params);
        AppsFlyerLib.getInstance().logEvent(SocialApplication.getContext(), event, values);
    }

    public void logEvent(String event) {
        logEventWithParams(event, null);
    }

    public void trackEvent(String event) {
        logEvent(event);
    }

    /** One more occurrence of a counted event. */
    public void incrementCounter(String counter) {
        logEvent(counter);
    }

    /** The purchase event with its revenue, currency and the caller's values. */
    public void trackPurchase(Object purchase, String revenue, String currency, Map<String, ?> values) {
        Map<String, Object> params = new HashMap<>(values);
        params.put("af_revenue", revenue);
        params.put("af_currency", currency);
        logEventWithParams("af_purchase", params);
    }
}
