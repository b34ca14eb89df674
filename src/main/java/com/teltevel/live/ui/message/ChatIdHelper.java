/*
 * Static converters that copy the id, name and avatar from the app's user, rank, anchor, invite,
 * room and call models into the IM library's ImUser or UserInfo, adding age, country or country
 * icon where the source has them. Most UserInfo converters start from the private create helper
 * and then set their extras, while the ImUser converters, toImUserInfo, toIMUser and
 * toIMUserFromConnect build their objects directly. No converter checks its argument for null, so
 * each expects a non-null source.
 */
package com.teltevel.live.ui.message;

import com.cloud.im.model.mediacall.livevideo.IMLiveVideoConnectNotify;
import com.cloud.im.user.ImUser;
import com.cloud.im.user.UserInfo;
import com.teltevel.live.api.model.AnchorInvite;
import com.teltevel.live.api.model.InviteRecommend;
import com.teltevel.live.api.model.RoomInfo2;
import com.teltevel.live.api.model.UserInfo2;
import com.teltevel.live.ui.anchor.bean.AnchorSquareItem2;
import com.teltevel.live.ui.anchor.model.AnchorSquareItem;
import com.teltevel.live.ui.rank.bean.RankModel;

/**
 * Turns the app's user models into the IM library's chat users.
 */
public class ChatIdHelper {

    /** The IM user to log in as. */
    public static ImUser toImUser(com.teltevel.live.ui.me.bean.UserInfo user) {
        // Sets only id, nickname, avatar and user type; convertUser fills the same fields plus age
        // and country.
        ImUser imUser = new ImUser();
        imUser.setUserId(user.getUserId());
        imUser.setUserName(user.getNickname());
        imUser.setAvatar(user.getAvatar());
        imUser.setUserType(user.getUserType());
        return imUser;
    }

    /**
     * Copies id and name, and takes the avatar from the source's head picture field.
     */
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
        // Age is stored as text via String.valueOf, so an age of 25 becomes "25".
        info.setAge(String.valueOf(user.getAge()));
        info.setCountry(user.getCountry());
        info.setUserType(user.getUserType());
        return info;
    }

    /**
     * Rank entries add an age but no country icon to the base id, name and avatar.
     */
    public static UserInfo toChatUser(RankModel.RankItem item) {
        UserInfo info = create(item.getUid(), item.getName(), item.getAvatar());
        info.setAge(String.valueOf(item.getAge()));
        return info;
    }

    public static UserInfo toChatUser(AnchorSquareItem item) {
        UserInfo info = create(item.getUid(), item.getName(), item.getAvatar());
        info.setCountryIcon(item.getCountryIcon());
        return info;
    }

    public static UserInfo toChatUser(InviteRecommend info) {
        return create(info.getUserId(), info.getUserName(), info.getAvatar());
    }

    /**
     * The invite's image URL serves as the avatar and its location icon as the country icon.
     */
    public static UserInfo getChatId(AnchorInvite invite) {
        UserInfo info = create(invite.getUid(), invite.getName(), invite.getImageUrl());
        info.setCountryIcon(invite.getLocationIcon());
        return info;
    }

    public static UserInfo getChatId(AnchorSquareItem2 item) {
        UserInfo info = create(item.getUid(), item.getName(), item.getAvatar());
        info.setAge(String.valueOf(item.getAge()));
        info.setCountryIcon(item.getLocationIcon());
        return info;
    }

    /**
     * Shared base for most UserInfo converters: sets only id, name and avatar, leaving age and
     * country icon to the caller.
     */
    private static UserInfo create(long uid, String name, String avatar) {
        UserInfo info = new UserInfo();
        info.setUserId(uid);
        info.setUserName(name);
        info.setAvatar(avatar);
        return info;
    }

    public static UserInfo getChatId(com.teltevel.live.api.model.LiveRoomUser user) {
        return create(user.getId(), user.getNickname(), user.getAvatar());
    }

    /**
     * The calling side of a media call is read from its fromUin, fromNick and fromAvatar fields.
     */
    public static UserInfo getChatId(com.cloud.im.model.mediacall.IMMediaCallConnectInfo info) {
        return create(info.fromUin, info.fromNick, info.fromAvatar);
    }

    /** The IM user of a call's peer. */
    public static UserInfo toIMUser(RoomInfo2 room) {
        // Fills all five fields the other converters use: id, nickname, avatar, country icon and
        // age as text.
        UserInfo info = new UserInfo();
        info.setUserId(room.getUid());
        info.setUserName(room.getNickname());
        info.setAvatar(room.getAvatar());
        info.setCountryIcon(room.getCountryIcon());
        info.setAge(String.valueOf(room.getAge()));
        return info;
    }

    /** The IM user of a viewer who joined an anchor's live session. */
    public static UserInfo toIMUserFromConnect(IMLiveVideoConnectNotify notify) {
        // Only the user id comes from the notify; name and avatar stay unset in the returned
        // UserInfo.
        UserInfo info = new UserInfo();
        info.setUserId(notify.fromUin);
        return info;
    }
}
