/*
 * Holds one audio-room message: the sender, sequence, time, room, text content and an optional
 * typed body in extData. needAddToList starts true for every new instance.
 */
package com.cloud.im.model.live;

import java.io.Serializable;

/**
 * One audio-room message, sent or received.
 */
public class LiveMessage implements Serializable {
    public String msgId;
    public IMLiveMsgType msgType;
    public long fromUin;
    public int fromUserType;
    public String fromNick;
    public String fromAvatar;
    public long seq;
    public long timestamp;
    public long roomId;
    public String content;
    public LiveExtData extData;
    public boolean needAddToList = true;
}
