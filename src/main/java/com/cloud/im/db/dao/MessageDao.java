package com.cloud.im.db.dao;

import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.storage.conversation.ConversationRepository;

/**
 * Stores changes to messages already kept in their conversation.
 */
public class MessageDao {
    private static final MessageDao INSTANCE = new MessageDao();

    public static MessageDao getInstance() {
        return INSTANCE;
    }

    public void update(ChatMessage message) {
        ConversationRepository.getInstance().save(message);
    }
}
