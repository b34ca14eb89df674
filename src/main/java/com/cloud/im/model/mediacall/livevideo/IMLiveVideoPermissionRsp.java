/*
 * Holds one live video permission poll reply. fromProto copies the protobuf reply field by field
 * and turns its numeric code into an IMMediaCallError, while the ids and leftTime are copied
 * unchanged.
 */
package com.cloud.im.model.mediacall.livevideo;

import com.cloud.im.model.mediacall.IMMediaCallError;
import com.cloud.im.proto.PbLiveConnect;

/**
 * Answer of one live video permission poll.
 */
public class IMLiveVideoPermissionRsp {
    public IMMediaCallError error;
    public long fromUin;
    public long roomId;
    public long streamId;
    public int leftTime;

    public static IMLiveVideoPermissionRsp fromProto(PbLiveConnect.S2CLiveConnectPermissionRsp proto) {
        IMLiveVideoPermissionRsp rsp = new IMLiveVideoPermissionRsp();
        // The reply's numeric code becomes the error through IMMediaCallError's own lookup.
        rsp.error = IMMediaCallError.valueOf(proto.getCode());
        rsp.fromUin = proto.getFromUin();
        rsp.roomId = proto.getRoomId();
        rsp.streamId = proto.getStreamId();
        rsp.leftTime = proto.getLeftTime();
        return rsp;
    }
}
