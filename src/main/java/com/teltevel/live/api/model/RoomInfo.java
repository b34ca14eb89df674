/*
 * Mirrors one audio chat room as returned by the server and converts it into the IM library's
 * models. toLiveRoom builds the room model together with its owner, and toLiveMember builds the
 * owner's seat model at position 0. Each call creates new model and UserInfo objects, so later
 * changes to them touch neither this RoomInfo nor each other. All other fields are read-only after
 * Gson parsing.
 */
package com.teltevel.live.api.model;

import com.cloud.im.user.UserInfo;
import com.cloud.im.model.live.AudioRoomInfoModel;
import com.cloud.im.model.live.AudioSeatInfoModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RoomInfo implements Serializable {

    @SerializedName("id")
    private long id;

    @SerializedName("userId")
    private long userId;

    @SerializedName("name")
    private String name;

    @SerializedName("topicType")
    private int topicType;

    @SerializedName("gameType")
    private int gameType;

    @SerializedName("roomType")
    private int roomType;

    @SerializedName("status")
    private int status;

    @SerializedName("utime")
    private long utime;

    @SerializedName("ctime")
    private long ctime;

    @SerializedName("expire")
    private long expire;

    @SerializedName("score")
    private int score;

    /**
     * Appears only in toString; nothing else in this class reads it.
     */
    @SerializedName("validTime")
    private int validTime = 0;

    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("diamond")
    private int diamond;

    @SerializedName("isOnline")
    private int isOnline;

    @SerializedName("liked")
    private boolean liked;

    @SerializedName("headPic")
    private String headPic;

    @SerializedName("topicName")
    private String topicName;

    @SerializedName("countryIcon")
    private String countryIcon;

    public String getCountryIcon() {
        return countryIcon;
    }

    public long getExpire() {
        return expire;
    }

    public int getGameType() {
        return gameType;
    }

    public String getHeadPic() {
        return headPic;
    }

    public long getId() {
        return id;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public String getName() {
        return name;
    }

    public int getRoomType() {
        return roomType;
    }

    public String getTopicName() {
        return topicName;
    }

    public long getUserId() {
        return userId;
    }

    public boolean getLiked(){
        return liked;
    }

    /**
     * Leaves liked, isOnline, headPic, topicName and countryIcon out of the output.
     */
    public String toString(){
        return "RoomInfo{" +
                "id=" + id +
                ", userId=" + userId +
                ", name='" + name + '\'' +
                ", topicType=" + topicType +
                ", gameType=" + gameType +
                ", roomType=" + roomType +
                ", status=" + status +
                ", utime=" + utime +
                ", ctime=" + ctime +
                ", expire=" + expire +
                ", score=" + score +
                ", validTime=" + validTime +
                ", countryCode='" + countryCode + '\'' +
                ", diamond=" + diamond +
                '}';
    }


    /**
     * 将音聊房间的信息转换成 IM 房间模型
     */
    public AudioRoomInfoModel toLiveRoom() {
        final AudioRoomInfoModel roomInfoModel = new AudioRoomInfoModel();
        roomInfoModel.roomId = this.id;
        roomInfoModel.roomType = this.roomType;
        roomInfoModel.name = this.name;
        roomInfoModel.gameType = this.gameType;
        roomInfoModel.topicType = this.topicType;
        // The cover id is always set to the empty string, because RoomInfo has no cover field to
        // copy from.
        roomInfoModel.coverFid = "";

        final UserInfo userInfo = new UserInfo();
        userInfo.setUserId(this.userId);
        userInfo.setAvatar(this.headPic);
        // The owner's UserInfo takes the room's name as its user name, because RoomInfo has no
        // separate owner name field.
        userInfo.setUserName(this.name);
        userInfo.setCountryCode(this.countryCode);
        userInfo.setCountryIcon(this.countryIcon);
        roomInfoModel.userInfo = userInfo;

        return roomInfoModel;
    }


    /**
     * 将房主信息转换成 0 号麦位的 IM 麦位模型
     */
    public AudioSeatInfoModel toLiveMember() {

        // Seat 0 belongs to the host. The seat id is fixed to 0, the seat is marked open, and it
        // takes the room's status as the seat status.
        final AudioSeatInfoModel liveMemberInfo = new AudioSeatInfoModel();
        liveMemberInfo.roomId = this.id;
        liveMemberInfo.hostId = this.userId;
        liveMemberInfo.seatId = 0;
        liveMemberInfo.status = this.status;
        liveMemberInfo.isOpen = true;

        final UserInfo userInfo = new UserInfo();
        // Reads hostId, which was just set from this.userId, so the seat's user id and host id
        // always match.
        userInfo.setUserId(liveMemberInfo.hostId);
        userInfo.setAvatar(this.headPic);
        // Follows the same rule as toLiveRoom: the room name fills the user name.
        userInfo.setUserName(this.name);
        userInfo.setCountryCode(this.countryCode);
        userInfo.setCountryIcon(this.countryIcon);
        liveMemberInfo.userInfo = userInfo;

        return liveMemberInfo;
    }

}
