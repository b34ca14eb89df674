package com.cloud.im.model.mediacall;

/**
 * Answer of one call permission poll.
 */
public class IMMediaCallPermissionInfo {
    public String callId;
    public IMMediaCallError error;
    public int leftTime;
}
