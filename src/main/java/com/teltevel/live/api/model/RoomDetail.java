/*
 * Holds the parsed details of one live stream: stream and owner ids, video URL, cover, status,
 * review state, ban duration, delay and welcome text. headPic, country and album are parsed as
 * well but have no getters.
 */
package com.teltevel.live.api.model;

import java.io.Serializable;
import java.util.List;

public class RoomDetail implements Serializable {

    private long streamId;
    private long userId;
    private String videoUrl;
    private String cover;
    private int status;
    /**
     * A long, unlike the int delay; no unit conversion happens here.
     */
    private long banDuration;
    private String headPic;
    private int delay;
    private int reviewStatus;
    private String welcome;
    private String country;
    private List<String> album;

    public long getBanDuration() {
        return banDuration;
    }

    public String getCover() {
        return cover;
    }

    public int getDelay() {
        return delay;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public int getStatus() {
        return status;
    }

    public long getStreamId() {
        return streamId;
    }

    public long getUserId() {
        return userId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getWelcome() {
        return welcome;
    }
}
