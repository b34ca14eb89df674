package com.cloud.im.model.mediacall.livevideo;

import com.cloud.im.model.mediacall.IMMediaCallError;

/**
 * Reply to acknowledging a connect notice.
 */
public class IMLiveVideoConnectNotifyAckRsp {
    public IMMediaCallError error;
    public long fromUin;
    public long roomId;
    public long streamId;
}
