/*
 * Holds an invite notice's result, sender id, room id and stream id.
 */
package com.cloud.im.model.mediacall.livevideo;

import com.cloud.im.model.mediacall.IMMediaCallError;

/**
 * The anchor invites a viewer.
 */
public class IMLiveVideoInviteNotify {
    public IMMediaCallError error;
    public long fromUin;
    public long roomId;
    public long streamId;
}
