/*
 * Wraps a list of Friend records parsed from a friends reply. Friend carries a wide profile and
 * device record, yet only id, name, age, country, avatar and type have getters. The other fields
 * are filled by parsing but nothing in this class reads them.
 */
package com.teltevel.live.api.model;

import java.io.Serializable;
import java.util.List;

public class FriendsResponse implements Serializable {

    /**
     * Stays null when the reply has no friends array, and is an empty list when the array is
     * empty; callers must handle both cases.
     */
    private List<Friend> friends;

    public List<Friend> getFriends() {
        return friends;
    }

    public static class Friend implements Serializable{
        private long userId;
        private String userName;
        private int age;
        private int sex;
        private String country;
        private int type;
        private String headPic;
        private String mediaSource;
        private String campaign;
        private int organic;
        private String deviceId;
        private String ip;
        private String city;
        private String longitude;
        private String latitude;
        private int platform;
        private int packageType;
        private String isp;
        private int status;
        private long ctime;
        private int source;

        public int getAge() {
            return age;
        }

        public String getCountry() {
            return country;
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
    }

}
