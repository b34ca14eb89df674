package com.teltevel.live.api.model;

import java.io.Serializable;

/**
 * The state of the user's intro video.
 */
public class VideoInfo implements Serializable {
    private int status;
    private String videoUrl;

    public int getStatus() {
        return status;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
