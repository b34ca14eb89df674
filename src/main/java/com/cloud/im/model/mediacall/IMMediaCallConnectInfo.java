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
    /** The caller's profile: the IM frame carries the age; the rest comes only in a push payload. */
    public String age;
    public String country;
    public String countryIcon;
    public int userType;

    public static IMMediaCallConnectInfo fromProto(PbMediaCall.S2CMediaCallNotify proto) {
        IMMediaCallConnectInfo info = new IMMediaCallConnectInfo();
        info.fromUin = proto.getFromUin();
        info.toUin = proto.getToUin();
        info.callType = IMMediaCallType.valueOf(proto.getType());
        info.roomId = proto.getRoomId();
        info.fromNick = proto.getFromNickname();
        info.fromAvatar = proto.getAvatar();
        info.duration = proto.getDuration();
        info.age = proto.getAge();
        return info;
    }
}
