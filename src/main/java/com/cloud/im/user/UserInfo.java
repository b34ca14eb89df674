package com.cloud.im.user;

import com.cloud.im.proto.PbCommon;

import java.io.Serializable;

/**
 * A user as the IM messages carry it (gift senders, seat holders).
 */
public class UserInfo implements Serializable {
    private long uid;
    private String nickname;
    private String avatar;

    public static UserInfo fromProto(PbCommon.UserInfo proto) {
        UserInfo info = new UserInfo();
        info.uid = proto.getUid();
        info.nickname = proto.getNickname();
        info.avatar = proto.getAvatar();
        return info;
    }

    public PbCommon.UserInfo toProto() {
        return PbCommon.UserInfo.newBuilder().setUid(uid)
                .setNickname(nickname == null ? "" : nickname)
                .setAvatar(avatar == null ? "" : avatar).build();
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
