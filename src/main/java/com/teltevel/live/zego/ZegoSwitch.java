package com.teltevel.live.zego;

/**
 * Which video-engine features the app offers.
 */
public class ZegoSwitch {

    /** The beauty settings are offered once the beauty module is ready. */
    public static boolean isBeautyEnabled() {
        return ZegoManager.getInstance().getBeautyStatus() == 2;
    }
}
