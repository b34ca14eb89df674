package com.teltevel.live.api.model;

import java.io.Serializable;

/**
 * The answer to the intro-video query: the video's state, null when none was recorded.
 */
public class VideoInfoResponse implements Serializable {
    private VideoInfo videoInfo;

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }
}
