package com.cloud.im.model.mediacall.livevideo;

import com.cloud.im.model.mediacall.IMMediaCallError;

/**
 * Reply to cancelling a live video call.
 */
public class IMLiveVideoCancelRsp {
    public IMMediaCallError error;
    public long fromUin;
    public long roomId;
    public long streamId;
}
