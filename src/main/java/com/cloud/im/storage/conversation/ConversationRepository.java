package com.cloud.im.storage.conversation;

import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.ConversationInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The conversations of this process: messages by id and by conversation, with unread counts.
 */
public class ConversationRepository {

    private static final ConversationRepository INSTANCE = new ConversationRepository();

    private final Map<String, ChatMessage> messages = new LinkedHashMap<>();
    private final Map<Long, ConversationInfo> conversations = new LinkedHashMap<>();

    public static ConversationRepository getInstance() {
        return INSTANCE;
    }

    /**
     * Stores a message; a received one counts as unread in its conversation until markRead (its
     * status tells whether its content was seen, e.g. a voice played, not the conversation).
     */
    public synchronized void save(ChatMessage message) {
        if (messages.putIfAbsent(message.msgId, message) != null) {
            return;
        }
        ConversationInfo info = conversations.computeIfAbsent(message.convId, id -> {
            ConversationInfo created = new ConversationInfo();
            created.convId = id;
            return created;
        });
        info.lastMessage = message;
        if (message.direction == ChatDirection.RECV) {
            info.unreadCount++;
        }
    }

    public synchronized ChatMessage getMessage(String msgId) {
        return messages.get(msgId);
    }

    public synchronized List<ChatMessage> getMessages(long convId) {
        List<ChatMessage> list = new ArrayList<>();
        for (ChatMessage message : messages.values()) {
            if (message.convId == convId) {
                list.add(message);
            }
        }
        return list;
    }

    public synchronized int getUnreadCount(long convId) {
        ConversationInfo info = conversations.get(convId);
        return info == null ? 0 : info.unreadCount;
    }

    /** Unread received messages in all conversations. */
    public synchronized int getUnreadCount() {
        int count = 0;
        for (ConversationInfo info : conversations.values()) {
            count += info.unreadCount;
        }
        return count;
    }

    /** The conversations, the one with the newest message first. */
    public synchronized List<ConversationInfo> getConversations() {
        List<ConversationInfo> list = new ArrayList<>(conversations.values());
        java.util.Collections.sort(list, (a, b) -> Long.compare(b.lastMessage.timestamp, a.lastMessage.timestamp));
        return list;
    }

    /** Drops every message and conversation. */
    public synchronized void clear() {
        messages.clear();
        conversations.clear();
    }

    public synchronized void markRead(long convId) {
        ConversationInfo info = conversations.get(convId);
        if (info != null) {
            info.unreadCount = 0;
        }
    }
}
