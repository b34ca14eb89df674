package com.teltevel.live.utils;

import com.teltevel.live.analytics.ThinkingTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * User behaviour events (ThinkingData): an event in a table, with the page it came from and the
 * user it was about.
 */
public class BehaviorLogger {

    private static final BehaviorLogger INSTANCE = new BehaviorLogger();

    public static BehaviorLogger getInstance() {
        return INSTANCE;
    }

    public void logEvent(String table, String event, int page, Object targetUid) {
        Map<String, Object> params = new HashMap<>();
        params.put("event", event);
        params.put("page", page);
        params.put("target_uid", String.valueOf(targetUid));
        ThinkingTracker.getInstance().trackWithMap(table, params);
    }

    public void log(String table, String event, int page, Object targetUid) {
        logEvent(table, event, page, targetUid);
    }

    public void logEvent(String event) {
        ThinkingTracker.getInstance().trackEvent(event);
    }
}
