package cn.thinkingdata.android;

import android.content.Context;

import java.util.TimeZone;

/**
 * Stand-in for ThinkingData's analytics SDK (not served here): the project's settings.
 */
public class TDConfig {
    final String appId;
    final String serverUrl;

    private TDConfig(String appId, String serverUrl) {
        this.appId = appId;
        this.serverUrl = serverUrl;
    }

    /**
     * A new config comes back on each call and the context is ignored, where the SDK keeps one
     * config per app id.
     */
    public static TDConfig getInstance(Context context, String appId, String serverUrl) {
        return new TDConfig(appId, serverUrl);
    }

    public TimeZone getDefaultTimeZone() {
        return TimeZone.getDefault();
    }
}
