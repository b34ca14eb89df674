package com.cloud.im.model.newmsg;

import com.cloud.im.model.message.ChatType;

/**
 * One chat message.
 */
public class ChatMessage {
    public long fromId;
    public int fromUserType;
    public ChatType msgType;
}
