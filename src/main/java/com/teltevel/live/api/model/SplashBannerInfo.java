package com.teltevel.live.api.model;

/**
 * The splash banner that /api/v1/splash/list returns.
 */
public class SplashBannerInfo {
    private String banner;

    public String getBanner() {
        return banner;
    }
}
