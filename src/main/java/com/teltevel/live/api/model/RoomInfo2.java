/*
 * Mutable record of a call peer that callers fill through setters for every field except online,
 * which only deserialization can set.
 */
package com.teltevel.live.api.model;

import java.io.Serializable;

/**
 * The peer of a call: its user and room.
 */
public class RoomInfo2 implements Serializable {
    /**
     * uid, userType and age are primitives that read 0 when unset; the strings read null.
     */
    private long uid;
    private int userType;
    private String roomId;
    /**
     * online has no setter, so it stays false unless deserialization filled it.
     */
    private boolean online;
    private String nickname;
    private String avatar;
    private int age;
    private String country;
    private String countryIcon;
    /**
     * called stays false until setCalled runs or the answer sets it.
     */
    private boolean called;

    public long getUid() {
        return uid;
    }

    /**
     * Writes the uid field; the setter and getter names differ, setUserId against getUid.
     */
    public void setUserId(long uid) {
        this.uid = uid;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public boolean isOnline() {
        return online;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryIcon() {
        return countryIcon;
    }

    public void setCountryIcon(String countryIcon) {
        this.countryIcon = countryIcon;
    }

    /** True when this peer is calling in. */
    public boolean isCalled() {
        return called;
    }

    public void setCalled(boolean called) {
        this.called = called;
    }
}
