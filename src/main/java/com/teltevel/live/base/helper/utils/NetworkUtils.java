/*
 * Both checks pass the context to ApiClient.isNetworkAvailable, so they always give the same
 * answer.
 */
package com.teltevel.live.base.helper.utils;

import android.content.Context;

import com.teltevel.live.api.ApiClient;

/**
 * Network checks made before a request.
 */
public class NetworkUtils {

    public static boolean isAvailable(Context context) {
        return ApiClient.isNetworkAvailable(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return ApiClient.isNetworkAvailable(context);
    }
}
