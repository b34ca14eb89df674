/*
 * Holds one plaza row as read-only fields filled from outside, with setSayHi as the only setter.
 * isExplored is transient, so Java serialization of an item drops the logged flag.
 */
package com.teltevel.live.ui.anchor.model;

import java.io.Serializable;

/**
 * A rich user in the anchors' plaza.
 */
public class AnchorSquareItem implements Serializable {
    private long uid;
    private String name;
    private String avatar;
    private int age;
    private boolean online;
    private String nation;
    private String countryIcon;
    private String playUrl;
    private int hiStatus;
    private int diamondLevel;
    /**
     * Kept as a long, so balances beyond the int range fit.
     */
    private long userMoney;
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

    public String getCountryIcon() {
        return countryIcon;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    /** 1 once a hi was sent to this user. */
    public int getHiStatus() {
        return hiStatus;
    }

    /**
     * Writes hiStatus, the field getHiStatus reads; for example, setSayHi(1) marks that a hi was
     * sent.
     */
    public void setSayHi(int hiStatus) {
        this.hiStatus = hiStatus;
    }

    public int getDiamondLevel() {
        return diamondLevel;
    }

    public long getUserMoney() {
        return userMoney;
    }
}
