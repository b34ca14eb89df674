package com.teltevel.live.api.model;

import com.cloud.im.model.liveroom.LiveMessage;

import java.io.Serializable;

/**
 * A viewer or gifter of a live room, as the audience list, the gift ranking and room messages
 * give it.
 */
public class LiveRoomUser implements Serializable {
    private long userId;
    private String userName;
    private String avatar;
    private String country;
    private String nationalFlag;

    /** The sender of a room message. */
    public static LiveRoomUser fromMessage(LiveMessage message) {
        LiveRoomUser user = new LiveRoomUser();
        user.userId = message.fromUin;
        user.userName = message.fromNick;
        user.avatar = message.fromAvatar;
        return user;
    }

    public static LiveRoomUser fromGiftSender(GiftSender sender) {
        LiveRoomUser user = new LiveRoomUser();
        user.userId = sender.getUserId();
        user.userName = sender.getUserName();
        user.avatar = sender.getAvatar();
        user.country = sender.getCountry();
        user.nationalFlag = sender.getNationalFlag();
        return user;
    }

    public long getId() {
        return userId;
    }

    public String getNickname() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryFlag() {
        return nationalFlag;
    }
}
