/*
 * Holds the small user profile attached to a seat, with a factory that converts the IM library's
 * UserInfo into it.
 */
package com.teltevel.live.api.model;

import com.cloud.im.user.UserInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo2 implements Serializable {
    @SerializedName("userId")
    private long userId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("age")
    private int age;
    @SerializedName("type")
    private int type;
    @SerializedName("headPic")
    private String headPic;

    /**
     * Returns null for a null input instead of throwing. Age arrives as a String: null becomes 0,
     * "25" becomes 25, and any non-numeric text makes Integer.parseInt throw NumberFormatException
     * out of this method.
     */
    public static UserInfo2 fromImUser(UserInfo userInfo) {
        if (userInfo != null) {
            UserInfo2 userInfo2 = new UserInfo2();
            userInfo2.setUserId(userInfo.getUserId());
            userInfo2.setUserName(userInfo.getUserName());
            userInfo2.setHeadPic(userInfo.getAvatar());
            userInfo2.setAge(userInfo.getAge() != null ? Integer.parseInt(userInfo.getAge()) : 0);
            // type is copied as an int, and the IM avatar maps onto headPic.
            userInfo2.setType(userInfo.getType());
            return userInfo2;
        } else {
            return null;
        }

    }

    public int getAge() {
        return age;
    }

    public String getHeadPic() {
        return headPic;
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

    public void setAge(int age) {
        this.age = age;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
