package com.cloud.im.model.mediacall.livevideo;

import com.cloud.im.model.mediacall.IMMediaCallError;

/**
 * Reply to a live video connect request.
 */
public class IMLiveVideoConnectRsp {
    public IMMediaCallError error;
    public long fromUin;
    public long roomId;
    public long streamId;
}
