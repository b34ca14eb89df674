package com.cloud.im.model.mediacall;

import com.cloud.im.proto.PbMediaCall;

import java.io.Serializable;

/**
 * An incoming or connecting call.
 */
public class IMMediaCallConnectInfo implements Serializable {
    public long fromUin;
    public long toUin;
    public IMMediaCallType callType;
    public String roomId;
    public String fromNick;
    public String fromAvatar;
    public int duration;

    public static IMMediaCallConnectInfo fromProto(PbMediaCall.S2CMediaCallNotify proto) {
        IMMediaCallConnectInfo info = new IMMediaCallConnectInfo();
        info.fromUin = proto.getFromUin();
        info.toUin = proto.getToUin();
        info.callType = IMMediaCallType.valueOf(proto.getType());
        info.roomId = proto.getRoomId();
        info.fromNick = proto.getFromNickname();
        info.fromAvatar = proto.getAvatar();
        info.duration = proto.getDuration();
        return info;
    }
}
