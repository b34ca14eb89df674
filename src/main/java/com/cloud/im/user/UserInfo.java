/*
 * Holds a user's id, name, avatar and profile fields and converts them to and from the protobuf
 * PbCommon.UserInfo. Only id, nickname and avatar go through the conversion in either direction,
 * so age, type, country code, country icon and vipType keep their defaults after fromProto and are
 * not sent by toProto.
 */
package com.cloud.im.user;

import com.cloud.im.proto.PbCommon;

import java.io.Serializable;

/**
 * A user as the IM messages carry it (gift senders, seat holders, room owners).
 */
public class UserInfo implements Serializable {
    private long userId;
    private String userName;
    private String avatar;
    private String age;
    private int type;
    private String countryCode;
    private String countryIcon;
    private int vipType;

    public static UserInfo fromProto(PbCommon.UserInfo proto) {
        // The other fields keep their defaults: null for the strings and 0 for the ints.
        UserInfo info = new UserInfo();
        info.userId = proto.getUid();
        info.userName = proto.getNickname();
        info.avatar = proto.getAvatar();
        return info;
    }

    public PbCommon.UserInfo toProto() {
        // Protobuf builder setters reject null, so a missing name or avatar is sent as an empty
        // string.
        return PbCommon.UserInfo.newBuilder().setUid(userId)
                .setNickname(userName == null ? "" : userName)
                .setAvatar(avatar == null ? "" : avatar).build();
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getType() {
        return type;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Returns the value given to setCountryCode.
     */
    public String getCountry() {
        return countryCode;
    }

    public void setCountryIcon(String countryIcon) {
        this.countryIcon = countryIcon;
    }

    public String getNationalFlag() {
        return countryIcon;
    }

    /** 2 for a peer whose calls the server counts as VIP. */
    public int getVipType() {
        return vipType;
    }
}
