/*
 * Exposes server ad settings through getters only; with no setters or constructor, values arrive
 * only by reflective deserialization, and any value left unset reads as 0.
 */
package com.teltevel.live.api.model;

import java.io.Serializable;

/**
 * Ad rates and limits from the server; AppPrefs overrides its ad getters with them.
 */
public class AdConfig implements Serializable {
    /**
     * The adInter fields form Rate and Limit pairs for Vip, UserDetail and FreeGems, each a long.
     */
    private long adInterVipRate;
    private long adInterVipLimit;
    private long adInterUserDetailLimit;
    private long adInterUserDetailRate;
    private long adInterFreeGemsLimit;
    private long adInterFreeGemsRate;
    /**
     * The adNative fields each carry a rate alone, with no limit counterpart in this class.
     */
    private long adNativeSplashRate;
    private long adNativeImRate;
    private long adNativeProfileBottomRate;
    private long adNativeProfileOutRate;
    /**
     * adProfileOutTypeSwitch and adVideoWatchInterval are plain longs too; nothing here checks
     * their range.
     */
    private long adProfileOutTypeSwitch;
    private long adVideoWatchInterval;
    /**
     * The nearbyNativeBanner group alone has a rate, a limit and a show value.
     */
    private long nearbyNativeBannerRate;
    private long nearbyNativeBannerLimit;
    private long nearbyNativeBannerShow;
    /**
     * vipShowImRv is a long, not a boolean, so callers must test it as a number.
     */
    private long vipShowImRv;

    public long getAdInterVipRate() {
        return adInterVipRate;
    }

    public long getAdInterVipLimit() {
        return adInterVipLimit;
    }

    public long getAdInterUserDetailLimit() {
        return adInterUserDetailLimit;
    }

    public long getAdInterUserDetailRate() {
        return adInterUserDetailRate;
    }

    public long getAdInterFreeGemsLimit() {
        return adInterFreeGemsLimit;
    }

    public long getAdInterFreeGemsRate() {
        return adInterFreeGemsRate;
    }

    public long getAdNativeSplashRate() {
        return adNativeSplashRate;
    }

    public long getAdNativeImRate() {
        return adNativeImRate;
    }

    public long getAdNativeProfileBottomRate() {
        return adNativeProfileBottomRate;
    }

    public long getAdNativeProfileOutRate() {
        return adNativeProfileOutRate;
    }

    public long getAdProfileOutTypeSwitch() {
        return adProfileOutTypeSwitch;
    }

    public long getAdVideoWatchInterval() {
        return adVideoWatchInterval;
    }

    public long getNearbyNativeBannerRate() {
        return nearbyNativeBannerRate;
    }

    public long getNearbyNativeBannerLimit() {
        return nearbyNativeBannerLimit;
    }

    public long getNearbyNativeBannerShow() {
        return nearbyNativeBannerShow;
    }

    public long getVipShowImRv() {
        return vipShowImRv;
    }
}
