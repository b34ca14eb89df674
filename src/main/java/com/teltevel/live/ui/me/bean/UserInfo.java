/*
 * Read-only holder of the signed-in user: identity and profile text, role and VIP flags, balances,
 * call price, levels, audit state and tags. Every field has a getter but no setter or constructor,
 * so values can only be filled in by reflection, such as a JSON library or Java deserialization.
 * Being Serializable lets it travel in an intent or be stored as bytes. Unset numbers read as 0,
 * and unset strings and the tag list read as null.
 */
package com.teltevel.live.ui.me.bean;

import java.io.Serializable;

/**
 * The signed-in user as the server describes it: profile, role, VIP state and balances.
 */
public class UserInfo implements Serializable {
    private long userId;
    private String nickname;
    private String avatar;
    private int age;
    private int gender;
    private String country;
    private String countryFlag;
    private String email;
    private String signature;
    private String voiceUrl;
    private int userType;
    /**
     * Read through getVipStatus; the getter's name differs from the field's, so a search for the
     * getter name will not find this field.
     */
    private int vip;
    private int memberShip;
    private int purchaseStatus;
    /**
     * The only balance stored as a long, so it alone can hold values above Integer.MAX_VALUE.
     */
    private long gems;
    private int balance;
    private int coins;
    private int diamonds;
    private int callPrice;
    private int level;
    private int state;
    private int streamerLevel;
    private int taskLevel;
    private int auditStatus;
    private String authType;
    private long registerTime;
    private String zegoToken;
    /**
     * Written fully qualified because List is not imported. It is null when absent, unlike
     * MeInfo.getTags, which always returns a list.
     */
    private java.util.List<UserModels.TagInfo> tags;

    public long getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAge() {
        return age;
    }

    public int getGender() {
        return gender;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryFlag() {
        return countryFlag;
    }

    public String getEmail() {
        return email;
    }

    public String getSignature() {
        return signature;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public int getUserType() {
        return userType;
    }

    public int getVipStatus() {
        return vip;
    }

    public int getMemberShip() {
        return memberShip;
    }

    public int getPurchaseStatus() {
        return purchaseStatus;
    }

    public long getGems() {
        return gems;
    }

    public int getBalance() {
        return balance;
    }

    public int getCoins() {
        return coins;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public int getCallPrice() {
        return callPrice;
    }

    public int getLevel() {
        return level;
    }

    public int getState() {
        return state;
    }

    public int getStreamerLevel() {
        return streamerLevel;
    }

    public int getTaskLevel() {
        return taskLevel;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getAuthType() {
        return authType;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public String getZegoToken() {
        return zegoToken;
    }

    public java.util.List<UserModels.TagInfo> getTags() {
        return tags;
    }
}
