package com.teltevel.live.utils;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * The device's advertising id. Blocks: call it off the main thread.
 */
public class AdIdUtils {
    public static String getAdId(Context context) throws Exception {
        AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
        return info.isLimitAdTrackingEnabled() ? "" : info.getId();
    }
}
