package com.teltevel.live.api.model;

import java.io.Serializable;

/**
 * The newest announcement id, for the red dot.
 */
public class MessageStatus implements Serializable {
    private int announcementId;

    public int getAnnouncementId() {
        return announcementId;
    }
}
