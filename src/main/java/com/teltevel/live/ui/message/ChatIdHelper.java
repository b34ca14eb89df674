package com.teltevel.live.ui.message;

import com.cloud.im.model.mediacall.livevideo.IMLiveVideoConnectNotify;
import com.cloud.im.user.UserInfo;
import com.teltevel.live.api.model.RoomInfo2;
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

    /** The IM user of a call's peer. */
    public static UserInfo toIMUser(RoomInfo2 room) {
        UserInfo info = new UserInfo();
        info.setUserId(room.getUid());
        info.setUserName(room.getNickname());
        info.setAvatar(room.getAvatar());
        info.setCountryIcon(room.getCountryIcon());
        return info;
    }

    /** The IM user of a viewer who joined an anchor's live session. */
    public static UserInfo toIMUserFromConnect(IMLiveVideoConnectNotify notify) {
        UserInfo info = new UserInfo();
        info.setUserId(notify.fromUin);
        return info;
    }
}
