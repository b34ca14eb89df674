/*
 * Envelope for one live-room message, carrying sender details, sequence, room, time, text and
 * translation state. A typed extData payload is bound to a LiveRoomMessageBase subclass.
 */
package com.cloud.im.model.liveroom;

import java.io.Serializable;

public class LiveMessage<T extends LiveRoomMessageBase> implements Serializable {
    public String msgId;
    public IMLiveRoomMsgType msgType;
    public long fromUin;
    public int fromUserType;
    public String fromNick;
    public String fromAvatar;
    public long seq;
    public long roomId;
    public long timestamp;
    public String content;
    /**
     * Payload whose class is the LiveRoomMessageBase subclass chosen for T.
     */
    public T extData;
    /**
     * Starts as true on every new message.
     */
    public boolean needAddToList = true;
    public String translatedContent;
    public int translateState;
    public int sex;
    public int age;
    public String country;
    public String nationalFlag;

    @Override
    public String toString() {
        return "IMLiveMessage{" +
                "msgId='" + msgId + '\'' +
                ", msgType=" + msgType +
                ", fromUin=" + fromUin +
                ", fromUserType=" + fromUserType +
                ", fromNick='" + fromNick + '\'' +
                ", fromAvatar='" + fromAvatar + '\'' +
                ", seq=" + seq +
                ", roomId=" + roomId +
                ", timestamp=" + timestamp +
                ", content='" + content + '\'' +
                ", extData=" + extData +
                ", needAddToList=" + needAddToList +
                '}';
    }
}
