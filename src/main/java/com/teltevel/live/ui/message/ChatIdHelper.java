package com.teltevel.live.ui.message;

import com.cloud.im.user.ImUser;
import com.cloud.im.user.UserInfo;
import com.teltevel.live.api.model.UserInfo2;

/**
 * Turns the app's user models into the IM library's chat users.
 */
public class ChatIdHelper {

    public static UserInfo toImUserInfo(UserInfo2 user) {
        UserInfo info = new UserInfo();
        info.setUserId(user.getUserId());
        info.setUserName(user.getUserName());
        info.setAvatar(user.getHeadPic());
        return info;
    }

    /** The Me tab's profile as the IM library's current user. */
    public static ImUser convertUser(com.teltevel.live.ui.me.bean.UserInfo user) {
        ImUser info = new ImUser();
        info.setUserId(user.getUserId());
        info.setUserName(user.getNickname());
        info.setAvatar(user.getAvatar());
        info.setAge(String.valueOf(user.getAge()));
        info.setCountry(user.getCountry());
        info.setUserType(user.getUserType());
        return info;
    }

    public static UserInfo getChatId(com.teltevel.live.api.model.LiveRoomUser user) {
        UserInfo info = new UserInfo();
        info.setUserId(user.getId());
        info.setUserName(user.getNickname());
        info.setAvatar(user.getAvatar());
        return info;
    }
}
