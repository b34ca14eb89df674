package com.teltevel.live.api.model;

import java.io.Serializable;

/**
 * One photo of the user's album and its audit status.
 */
public class AlbumItem implements Serializable {
    private long id;
    private String url;
    private int status;

    public long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }
}
