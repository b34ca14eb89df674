package com.teltevel.live.zego;

import com.teltevel.live.zego.helper.ZegoViewManager;

import java.util.ArrayList;

/**
 * State of the call's video that outlives the call screen.
 */
public class ZegoManager {
    private static final ZegoManager INSTANCE = new ZegoManager();

    public static ZegoManager getInstance() {
        return INSTANCE;
    }

    /** (Re)starts the video engine with the signed-in user's token. */
    public void init() {
        com.teltevel.live.SocialApplication.get().initZego();
    }

    /** 0 not available, 1 loading, 2 ready. */
    public int getBeautyStatus() {
        return 0;
    }

    public void reloadBeauty() {
        com.teltevel.live.utils.LogUtils.i("ZegoManager", "beauty module not available");
    }

    /** Forgets the call's stream views. */
    public void reset() {
        ZegoViewManager.getInstance().setViews(new ArrayList<>());
    }
}
