/*
 * setState is the one mutator, so state can change in place on a loaded object while every other
 * field keeps what was deserialized.
 */
package com.teltevel.live.api.model;

import java.io.Serializable;

/**
 * A recommended anchor in the invite popup.
 */
public class AnchorInvite implements Serializable {
    private long uid;
    private String name;
    private String nation;
    private String locationIcon;
    private String imageUrl;
    private int vip;
    private int type;
    private int state;

    public long getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public String getLocationIcon() {
        return locationIcon;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getVip() {
        return vip;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    /**
     * Changes this instance only; nothing here sends the new state anywhere.
     */
    public void setState(int state) {
        this.state = state;
    }
}
