package com.appsflyer;

import java.util.Map;

/**
 * Stand-in for AppsFlyer's attribution SDK (not served here): the conversion callback.
 */
public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> map);

    void onConversionDataFail(String errorMessage);

    void onAppOpenAttribution(Map<String, String> map);

    void onAttributionFailure(String errorMessage);
}
