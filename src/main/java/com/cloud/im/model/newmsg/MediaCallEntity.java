package com.cloud.im.model.newmsg;

import com.cloud.im.model.mediacall.IMMediaCallType;

/**
 * Body of a call record row.
 */
public class MediaCallEntity extends ExtensionData {
    public IMMediaCallType type;
    public String desc;
    public int duration;
    public String roomId;
    public int exception;
}
