package com.teltevel.live.ui.anchor.bean;

import java.io.Serializable;

/**
 * An online anchor in the square.
 */
public class AnchorSquareItem2 implements Serializable {
    private long uid;
    private String name;
    private String avatar;
    private int age;
    private boolean online;
    private String nation;
    private String locationIcon;
    private int hiState;
    /** Set once the row's show event was logged. */
    public transient boolean isExplored;

    public long getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAge() {
        return age;
    }

    public boolean isOnline() {
        return online;
    }

    public String getNation() {
        return nation;
    }

    public String getLocationIcon() {
        return locationIcon;
    }

    /** 1 once a hi was sent to this anchor. */
    public int getHiState() {
        return hiState;
    }

    public void setHiState(int hiState) {
        this.hiState = hiState;
    }
}
