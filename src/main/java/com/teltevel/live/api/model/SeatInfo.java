/*
 * Represents one microphone seat in an audio room as sent by the server, plus svgUrl and
 * isSoundMonitor. Unlike most models here it is mutable: setters and clear let a caller update or
 * empty a seat in place. toLiveSeatInfo copies the seat into the IM library's seat model and
 * converts the occupant through ChatIdHelper.
 */
package com.teltevel.live.api.model;

import com.cloud.im.model.live.AudioSeatInfoModel;
import com.teltevel.live.ui.message.ChatIdHelper;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SeatInfo implements Serializable {

    @SerializedName("roomId")
    private long roomId;//房间ID

    @SerializedName("userId")
    private long userId;//用户ID

    @SerializedName("status")
    private int status;//麦位状态

    @SerializedName("supportMic")
    private int supportMic;//语音控制

    @SerializedName("hostId")
    private long hostId;//主播ID

    /**
     * originUserId is parsed and printed but has no getter or setter.
     */
    @SerializedName("originUserId")
    private long originUserId;//抢座用户ID

    @SerializedName("seatId")
    private int seatId;//麦位ID

    @SerializedName("startTime")
    private long startTime;//开始时间

    @SerializedName("endTime")
    private long endTime;//结束时间

    @SerializedName("leftTime")
    private long leftTime;//剩余时间

    @SerializedName("userInfo")
    private UserInfo2 userInfo;//用户信息

    private String svgUrl;//坐位图标

    public long getLeftTime() {
        return leftTime;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getSeatId() {
        return seatId;
    }

    public int getStatus() {
        return status;
    }

    public int getSupportMic() {
        return supportMic;
    }

    public String getSvgUrl() {
        return svgUrl;
    }

    public long getUserId() {
        return userId;
    }

    public UserInfo2 getUserInfo() {
        return userInfo;
    }

    public boolean getIsSoundMonitor() {
        return this.isSoundMonitor;
    }

    /**
     * Copies the room, status, mic, host, seat and timing fields. userId, originUserId, svgUrl and
     * isSoundMonitor are not carried over.
     */
    public AudioSeatInfoModel toLiveSeatInfo() {
        final AudioSeatInfoModel seatInfoModel = new AudioSeatInfoModel();
        seatInfoModel.roomId = this.roomId;
        seatInfoModel.status = this.status;
        seatInfoModel.supportMic = this.supportMic;
        seatInfoModel.hostId = this.hostId;
        seatInfoModel.seatId = this.seatId;
        seatInfoModel.startTime = this.startTime;
        seatInfoModel.endTime = this.endTime;
        seatInfoModel.leftTime = this.leftTime;
        // A null occupant skips the conversion, so this method leaves the model's userInfo unset;
        // a seat emptied by clear() takes this path.
        if (this.userInfo != null) {
            seatInfoModel.userInfo = ChatIdHelper.toImUserInfo(this.userInfo);
        }
        return seatInfoModel;
    }

    public void setUserInfo(UserInfo2 userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Empties the seat by setting the occupant to null and userId and status to 0. roomId, seatId,
     * hostId and the times stay, so the same object can be reused for the next occupant. Returns
     * this so the call can be chained.
     */
    public SeatInfo clear() {
        setUserInfo(null);
        setUserId(0);
        setStatus(0);
        return this;
    }

    @Override
    public String toString() {
        return "SeatInfo{" +
                "roomId=" + roomId +
                ", userId=" + userId +
                ", status=" + status +
                ", supportMic=" + supportMic +
                ", hostId=" + hostId +
                ", originUserId=" + originUserId +
                ", seatId=" + seatId +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", leftTime=" + leftTime +
                ", userInfo=" + userInfo +
                ", svgUrl='" + svgUrl + '\'' +
                ", isSoundMonitor=" + isSoundMonitor +
                '}';
    }

    private boolean isSoundMonitor;

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setHostId(long hostId) {
        this.hostId = hostId;
    }

    public void setIsSoundMonitor(boolean isSoundMonitor) {
        this.isSoundMonitor = isSoundMonitor;
    }

    public void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setSeatId(int seatId) {
        this.seatId = seatId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSupportMic(int supportMic) {
        this.supportMic = supportMic;
    }

    public void setSvgUrl(String svgUrl) {
        this.svgUrl = svgUrl;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

}
