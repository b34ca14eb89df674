package com.cloud.im.model.mediacall.livevideo;

import com.cloud.im.model.mediacall.IMMediaCallError;

/**
 * The anchor accepted a live video call.
 */
public class IMLiveVideoAcceptNotify {
    public IMMediaCallError error;
    public long fromUin;
    public long roomId;
    public long streamId;
}
