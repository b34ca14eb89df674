/*
 * Holds a sender's profile. buildChatMessage copies every field except nickname and avatar into
 * the outgoing SenderInfo.
 */
package com.cloud.im.model.newmsg;

import java.io.Serializable;

/**
 * Profile of a chat message sender.
 */
public class SenderInfo implements Serializable {
    public int gender;
    public String age;
    public String country;
    public String countryIcon;
    public float latitude;
    public float longitude;
    public int level;
    public String nickname;
    public String avatar;
}
