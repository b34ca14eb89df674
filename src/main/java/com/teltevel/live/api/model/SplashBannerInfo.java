package com.teltevel.live.api.model;

import java.io.Serializable;

/**
 * The splash banner: an image URL shown after the splash.
 */
public class SplashBannerInfo implements Serializable {
    private String banner;

    public String getBanner() {
        return banner;
    }
}
