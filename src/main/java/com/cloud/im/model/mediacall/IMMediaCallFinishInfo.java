/*
 * Holds a user id, how a call ended, its room id and duration.
 */
package com.cloud.im.model.mediacall;

/**
 * A call ended.
 */
public class IMMediaCallFinishInfo {
    public long uid;
    public IMMediaCallMsgType msgType;
    public String roomId;
    public int duration;
}
