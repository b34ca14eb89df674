package com.teltevel.live.utils.video;

/**
 * A preloaded call video on the device and when it was cached, stored in AppPrefs as a JSON list.
 */
public class LocationVideoFile {
    private String path;
    private long time;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
