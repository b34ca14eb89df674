/*
 * Extends UserInfo with the logged-in user's token, gender, age, country, country icon and user
 * type, each behind a plain getter and setter. Its own age, country and countryIcon fields sit
 * beside UserInfo's private ones; getNationalFlag, which is inherited, still reads UserInfo's
 * field, which this class's setCountryIcon does not set.
 */
package com.cloud.im.user;

/**
 * The logged-in user: id, token and profile.
 */
public class ImUser extends UserInfo {
    private String token;
    private int gender;
    private String age;
    private String country;
    private String countryIcon;
    private int userType;

    /** The peer of a message's conversation, as the user store knows it. */
    public static ImUser fromMessage(com.cloud.im.model.newmsg.ChatMessage message) {
        // Only id, name and avatar are filled, and the id is the message's convId; if the store
        // has no such user, name and avatar stay null.
        ImUser user = new ImUser();
        user.setUserId(message.convId);
        UserInfo peer = com.cloud.im.storage.dao.UserStore.getInstance().getUser(message.convId);
        if (peer != null) {
            user.setUserName(peer.getUserName());
            user.setAvatar(peer.getAvatar());
        }
        return user;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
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

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
