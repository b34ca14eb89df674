/*
 * Builds a map of the ad's unit id, network name and revenue and sends it to ThinkingTracker as
 * one "ad_revenue" event; the eager singleton keeps no state between calls.
 */
package com.teltevel.live.ads;

import com.applovin.mediation.MaxAd;
import com.teltevel.live.analytics.ThinkingTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the revenue of each shown ad to the analytics.
 */
public class AdRevenueTracker {

    private static final AdRevenueTracker INSTANCE = new AdRevenueTracker();

    public static AdRevenueTracker getInstance() {
        return INSTANCE;
    }

    /**
     * A null ad throws NullPointerException at the first getter, before any event is sent.
     */
    public void trackRevenue(MaxAd ad) {
        Map<String, Object> params = new HashMap<>();
        params.put("ad_unit", ad.getAdUnitId());
        params.put("network", ad.getNetworkName());
        params.put("revenue", ad.getRevenue());
        ThinkingTracker.getInstance().trackWithMap("ad_revenue", params);
    }
}
