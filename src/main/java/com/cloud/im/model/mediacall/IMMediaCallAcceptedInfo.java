package com.cloud.im.model.mediacall;

/**
 * The callee accepted.
 */
public class IMMediaCallAcceptedInfo {
    public long uid;
    public String roomId;
}
