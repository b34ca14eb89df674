package com.teltevel.live.api.model;

import java.io.Serializable;

/**
 * A banner: its image and the link it opens.
 */
public class BannerInfo implements Serializable {
    private long id;
    private String image;
    private String link;

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
