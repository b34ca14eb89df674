package com.teltevel.live.utils;

/**
 * Toast for a request that failed on the network; code as ToastUtils.show takes it.
 */
public class NetworkErrorTips {

    public static void show(int code) {
        ToastUtils.show(code);
    }
}
