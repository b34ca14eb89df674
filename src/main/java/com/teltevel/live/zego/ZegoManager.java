package com.teltevel.live.zego;

/**
 * The video engine's optional modules. FaceUnity's beauty module is not part of this build, so
 * its status stays 0 (not available) and a reload finds nothing to load.
 */
public class ZegoManager {
    private static final ZegoManager INSTANCE = new ZegoManager();

    public static ZegoManager getInstance() {
        return INSTANCE;
    }

    /** 0 not available, 1 loading, 2 ready. */
    public int getBeautyStatus() {
        return 0;
    }

    public void reloadBeauty() {
        com.teltevel.live.utils.LogUtils.i("ZegoManager", "beauty module not available");
    }
}
