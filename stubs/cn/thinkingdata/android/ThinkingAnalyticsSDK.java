package cn.thinkingdata.android;

import android.util.Log;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for ThinkingData's analytics SDK (not served here). Each event is built as the SDK
 * builds it (its own properties over the dynamic and static super properties, with the account)
 * and written to the log under the tag "ThinkingAnalytics" instead of being uploaded.
 */
public class ThinkingAnalyticsSDK {

    /** The events the SDK can record by itself. */
    public enum AutoTrackEventType {
        APP_START, APP_END, APP_CRASH
    }

    /** Supplies super properties at the time of each event. */
    public interface DynamicSuperPropertiesTracker {
        JSONObject getDynamicSuperProperties();
    }

    private static final String TAG = "ThinkingAnalytics";
    private final String deviceId = UUID.randomUUID().toString();
    private final JSONObject superProperties = new JSONObject();
    private DynamicSuperPropertiesTracker dynamicTracker;
    private String accountId;

    public static ThinkingAnalyticsSDK sharedInstance(TDConfig config) {
        return new ThinkingAnalyticsSDK();
    }

    public static void enableTrackLog(boolean enable) {
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void enableAutoTrack(List<AutoTrackEventType> types) {
    }

    public void login(String accountId) {
        this.accountId = accountId;
    }

    public void logout() {
        accountId = null;
    }

    public void setSuperProperties(JSONObject properties) {
        merge(superProperties, properties);
    }

    public void setDynamicSuperPropertiesTracker(DynamicSuperPropertiesTracker tracker) {
        dynamicTracker = tracker;
    }

    public void user_setOnce(JSONObject properties) {
        Log.i(TAG, "user_setOnce " + properties);
    }

    public void track(String eventName) {
        track(eventName, null);
    }

    public void track(String eventName, JSONObject properties) {
        JSONObject event = new JSONObject();
        merge(event, superProperties);
        if (dynamicTracker != null) {
            merge(event, dynamicTracker.getDynamicSuperProperties());
        }
        merge(event, properties);
        Log.i(TAG, eventName + " " + accountId + " " + event);
    }

    private static void merge(JSONObject to, JSONObject from) {
        if (from == null) {
            return;
        }
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                to.put(key, from.get(key));
            } catch (JSONException e) {
                Log.w(TAG, e);
            }
        }
    }
}
