package com.cloud.im.http.model;

import java.io.Serializable;

/**
 * A gift of the chat gift list.
 */
public class IMGiftBean implements Serializable {
    private String id;
    private String name;
    private String image;
    private String effect;
    private int diamond;
    private int giftType;
    private int global;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getEffect() {
        return effect;
    }

    public int getDiamond() {
        return diamond;
    }

    public int getGiftType() {
        return giftType;
    }

    public int getGlobal() {
        return global;
    }
}
