/*
 * Describes one user who sent gifts, with profile data, the related stream id and a diamond count,
 * all read-only after parsing.
 */
package com.teltevel.live.api.model;

import java.io.Serializable;

public class GiftSender implements Serializable {

    /**
     * userId and streamId are longs, so ids beyond the int range are kept intact.
     */
    private long userId;
    private long streamId;
    private String userName;
    private int sex;
    private int userType;
    private int age;
    private String country;
    private String avatar;
    private String nationalFlag;
    /**
     * Holds the diamond count as delivered; the class has no setters, so nothing here changes it.
     */
    private int diamond;
    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCountry() {
        return country;
    }

    public int getDiamond() {
        return diamond;
    }

    public String getNationalFlag() {
        return nationalFlag;
    }

    public int getSex() {
        return sex;
    }

    public long getStreamId() {
        return streamId;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserType() {
        return userType;
    }
}
