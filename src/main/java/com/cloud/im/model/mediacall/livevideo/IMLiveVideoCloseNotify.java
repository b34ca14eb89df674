package com.cloud.im.model.mediacall.livevideo;

import com.cloud.im.model.mediacall.IMMediaCallError;

/**
 * The other side closed a live video call.
 */
public class IMLiveVideoCloseNotify {
    public IMMediaCallError error;
    public long fromUin;
    public long roomId;
    public long streamId;
}
