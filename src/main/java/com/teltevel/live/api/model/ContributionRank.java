/*
 * Holds one ranked contributor entry: user id, name, avatar, rank position and contribution
 * amount, all read-only after parsing.
 */
package com.teltevel.live.api.model;

import java.io.Serializable;

public class ContributionRank implements Serializable {

    private long userId;
    private String userName;
    /**
     * Stored as a double, so a contribution may carry a fractional part.
     */
    private double contribute;
    private int rank;
    private String headPic;

    public double getContribute() {
        return contribute;
    }

    public String getHeadPic() {
        return headPic;
    }

    public int getRank() {
        return rank;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
