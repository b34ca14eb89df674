package com.teltevel.live.zego.stream;

import com.teltevel.live.zego.helper.ZGBaseHelper;
import com.teltevel.live.zego.ui.LiveActivity;

/**
 * The anchor's running live session (LiveActivity's flag): whether it runs, and stopping its
 * stream before another call takes the camera.
 */
public class LiveStreamManager {
    private static final LiveStreamManager INSTANCE = new LiveStreamManager();

    public static LiveStreamManager getInstance() {
        return INSTANCE;
    }

    public boolean isLiving() {
        return LiveActivity.isLiving;
    }

    public void stop() {
        ZGBaseHelper.getInstance().getZegoLiveRoom().stopPublishing();
        LiveActivity.isLiving = false;
    }
}
