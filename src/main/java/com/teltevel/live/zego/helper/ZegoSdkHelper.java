/*
 * Keeps a log level and a verbose switch in memory. Both reach the SDK's static setters only when
 * start runs, so later setter calls have no effect until start is called again.
 */
package com.teltevel.live.zego.helper;

import com.zego.zegoliveroom.ZegoLiveRoom;

/**
 * The Zego SDK's logging: the level and switch take effect on start().
 */
public class ZegoSdkHelper {
    private static final ZegoSdkHelper INSTANCE = new ZegoSdkHelper();
    private int logLevel;
    private boolean enabled;

    public static ZegoSdkHelper getInstance() {
        return INSTANCE;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void start() {
        ZegoLiveRoom.setVerbose(enabled);
        ZegoLiveRoom.setLogLevel(logLevel);
    }
}
