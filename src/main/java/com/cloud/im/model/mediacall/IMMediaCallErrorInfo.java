package com.cloud.im.model.mediacall;

/**
 * A call request the server refused.
 */
public class IMMediaCallErrorInfo {
    public int code;
    public IMMediaCallError error;
}
