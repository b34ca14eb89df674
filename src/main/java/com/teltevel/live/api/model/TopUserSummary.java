/*
 * Builds a flat summary of the top gift sender and the gift total from either of two IM notice
 * types. Both factories copy the total first, then copy the top user's profile only when one is
 * present. A notice without a top user therefore still yields an object with the total set and the
 * user fields at their defaults.
 */
package com.teltevel.live.api.model;

import com.cloud.im.model.liveroom.LiveSendGiftNotice;
import com.cloud.im.model.liveroom.TopGiftSummary;

import java.io.Serializable;

public class TopUserSummary implements Serializable {

    private long userId;
    private String avatar;
    /**
     * userName, country and nationalFlag have setters but no getters.
     */
    private String userName;
    private String country;
    private int coinsTotal;
    private String nationalFlag;

    /**
     * Reads totalCount and topUser from a room-level TopGiftSummary; a null argument throws
     * NullPointerException on the first field read.
     */
    public static TopUserSummary fromRoomSummary(TopGiftSummary topGiftSummary) {
        TopUserSummary userSummary = new TopUserSummary();
        userSummary.setCoinsTotal(topGiftSummary.totalCount);
        // Example: totalCount 300 with no topUser gives coinsTotal 300, userId 0, and a null name,
        // avatar, country and flag.
        if (topGiftSummary.topUser != null) {
            userSummary.setUserId(topGiftSummary.topUser.getUserId());
            userSummary.setUserName(topGiftSummary.topUser.getUserName());
            userSummary.setAvatar(topGiftSummary.topUser.getAvatar());
            userSummary.setCountry(topGiftSummary.topUser.getCountry());
            userSummary.setNationalFlag(topGiftSummary.topUser.getNationalFlag());
        }
        return userSummary;
    }

    /**
     * Performs the same copy as fromRoomSummary, but from a LiveSendGiftNotice; keep the two in
     * step when adding fields.
     */
    public static TopUserSummary fromRankSummary(LiveSendGiftNotice liveSendGiftNotice) {
        TopUserSummary userSummary = new TopUserSummary();
        userSummary.setCoinsTotal(liveSendGiftNotice.totalCount);
        if (liveSendGiftNotice.topUser != null) {
            userSummary.setUserId(liveSendGiftNotice.topUser.getUserId());
            userSummary.setUserName(liveSendGiftNotice.topUser.getUserName());
            userSummary.setAvatar(liveSendGiftNotice.topUser.getAvatar());
            userSummary.setCountry(liveSendGiftNotice.topUser.getCountry());
            userSummary.setNationalFlag(liveSendGiftNotice.topUser.getNationalFlag());
        }
        return userSummary;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCoinsTotal() {
        return coinsTotal;
    }

    public long getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCoinsTotal(int coinsTotal) {
        this.coinsTotal = coinsTotal;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setNationalFlag(String nationalFlag) {
        this.nationalFlag = nationalFlag;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
