/*
 * Holds one gift of the live-room gift list, with the same fields as IMGiftBean plus public page
 * and pos fields. Effect and global can only be read here, because the class has getters but no
 * setters for them.
 */
package com.cloud.im.http.model;

import java.io.Serializable;

/**
 * A gift of the live-room gift list.
 */
public class IMLiveRoomGiftBean implements Serializable {
    private String id;
    private int diamond;
    private int giftType;
    private String name;
    private String image;
    private String effect;
    private int global;
    public int num;
    /**
     * page and pos are public fields that this class itself never sets or reads.
     */
    public int page;
    public int pos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getEffect() {
        return effect;
    }

    public int getGlobal() {
        return global;
    }
}
