package com.cloud.im.model.mediacall;

/**
 * The call request reached the server.
 */
public class IMMediaCallPreparedInfo {
    public String roomId;
}
