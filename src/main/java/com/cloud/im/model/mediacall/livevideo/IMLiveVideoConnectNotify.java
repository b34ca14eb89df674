package com.cloud.im.model.mediacall.livevideo;

import com.cloud.im.model.mediacall.IMMediaCallError;

/**
 * A viewer connects to the anchor.
 */
public class IMLiveVideoConnectNotify {
    public IMMediaCallError error;
    public long fromUin;
    public long roomId;
    public long streamId;
}
