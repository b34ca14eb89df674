package com.cloud.im.model.newmsg;

/**
 * One conversation: its peer, last message and unread count.
 */
public class ConversationInfo {
    public long convId;
    public ChatMessage lastMessage;
    public int unreadCount;
}
