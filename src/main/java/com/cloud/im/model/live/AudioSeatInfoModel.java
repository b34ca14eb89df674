/*
 * Holds one seat's state and comes from one of two sources: a user's id, nick name and avatar
 * through fromUser, or a PbAudioRoomCommon.AudioSeatInfo through fromProto. There is no toProto,
 * so data only flows from the wire or caller into the model.
 */
package com.cloud.im.model.live;

import com.cloud.im.proto.PbAudioRoomCommon;
import com.cloud.im.user.UserInfo;

public class AudioSeatInfoModel {
    public long roomId;
    public long hostId;
    public int seatId;
    public int status;
    public int supportMic;
    public boolean isOpen;
    public boolean isAvailable;
    public long startTime;
    public long endTime;
    public long leftTime;
    public UserInfo userInfo;

    /**
     * Creates an open, available seat that carries only the given user; roomId, seatId, times and
     * the other numbers keep their zero defaults, so fromUser(7, "a", "b") gives seatId 0, status
     * 0 and isOpen true.
     */
    public static AudioSeatInfoModel fromUser(long uid, String nickName, String avatar) {
        AudioSeatInfoModel audioSeatInfoModel = new AudioSeatInfoModel();
        audioSeatInfoModel.isOpen = true;
        audioSeatInfoModel.isAvailable = true;
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(uid);
        userInfo.setUserName(nickName);
        userInfo.setAvatar(avatar);
        audioSeatInfoModel.userInfo = userInfo;
        return audioSeatInfoModel;
    }

    /**
     * Returns null for null input; isOpen and isAvailable are not read from the proto, so they
     * stay false on a seat built here.
     */
    public static AudioSeatInfoModel fromProto(PbAudioRoomCommon.AudioSeatInfo proto) {
        if (proto == null) {
            return null;
        }

        AudioSeatInfoModel entity = new AudioSeatInfoModel();
        entity.roomId = proto.getRoomId();
        proto.getRoomType();
        entity.hostId = proto.getHostId();
        entity.seatId = proto.getSeatId();
        entity.status = proto.getStatus();
        entity.supportMic = proto.getSupportMic();
        proto.getStreamId();
        entity.startTime = proto.getStartTime();
        entity.endTime = proto.getEndTime();
        entity.leftTime = proto.getLeftTime();
        if (proto.getUserInfo() != null) {
            entity.userInfo = UserInfo.fromProto(proto.getUserInfo());
        }

        return entity;
    }
}
