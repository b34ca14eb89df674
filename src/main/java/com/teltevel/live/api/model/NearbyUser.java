/*
 * Describes one nearby user for a list: profile, photos, distance, online state, voice clip, and
 * greeting and like flags, parsed from JSON by Gson. Every field is fixed after parsing except
 * isSayHi, which a caller can overwrite in place.
 */
package com.teltevel.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NearbyUser implements Serializable {

    @SerializedName("userId")
    private long userId;

    @SerializedName("userName")
    private String userName;

    @SerializedName("age")
    private int age;

    @SerializedName("sex")
    private int sex;

    @SerializedName("country")
    private String country;

    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("nationalFlag")
    private String nationalFlag;

    @SerializedName("realPic")
    private String realPic;

    /**
     * A plain array that stays null if the key is absent, so check it before indexing.
     */
    @SerializedName("album")
    private String[] album;

    @SerializedName("type")
    private int type;

    /**
     * Distance arrives as a double, and no unit conversion happens here.
     */
    @SerializedName("distance")
    private double distance;

    @SerializedName("isOnLine")
    private boolean isOnLine;

    /**
     * An int flag, unlike the boolean isOnLine and isLiked; setIsSayHi is the only mutator in the
     * class.
     */
    @SerializedName("isSayHi")
    private int isSayHi;

    @SerializedName("voiceUrl")
    private String voiceUrl;

    @SerializedName("supportBoost")
    private int supportBoost;

    /**
     * Parsed, but no getter in this class exposes it.
     */
    @SerializedName("isLiked")
    private boolean isLiked;

    public int getAge() {
        return age;
    }

    public String[] getAlbum() {
        return album;
    }

    public String getCountry() {
        return country;
    }

    public double getDistance() {
        return distance;
    }

    public String getNationalFlag() {
        return nationalFlag;
    }

    public String getRealPic() {
        return realPic;
    }

    public int getSex() {
        return sex;
    }

    public int getSupportBoost() {
        return supportBoost;
    }

    public int getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public boolean getIsOnLine() {
        return isOnLine;
    }

    public int getIsSayHi() {
        return isSayHi;
    }

    public void setIsSayHi(int isSayHi) {
        this.isSayHi = isSayHi;
    }

}
