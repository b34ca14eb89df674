package com.teltevel.live.ui.me.bean;

import java.io.Serializable;

/**
 * The newest app version and whether updating is forced.
 */
public class VersionInfo implements Serializable {
    private int versionCode;
    private String url;
    private int forceUpdate;

    public int getVersionCode() {
        return versionCode;
    }

    public String getUrl() {
        return url;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }
}
