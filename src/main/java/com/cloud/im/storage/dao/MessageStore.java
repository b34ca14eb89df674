package com.cloud.im.storage.dao;

import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MsgPictureEntity;
import com.cloud.im.storage.conversation.ConversationRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Changes to stored chat messages, over the conversations of this process.
 */
public class MessageStore {

    private static final MessageStore INSTANCE = new MessageStore();

    public static MessageStore getInstance() {
        return INSTANCE;
    }

    /** Keeps the message's new fields; the stored message is the same object or replaced by it. */
    public void updateMessage(ChatMessage message) {
        ConversationRepository.getInstance().save(message);
    }

    /** The pictures of a conversation, oldest first. */
    public List<MsgPictureEntity> getPictureMessages(long convId) {
        List<MsgPictureEntity> pics = new ArrayList<>();
        for (ChatMessage message : ConversationRepository.getInstance().getMessages(convId)) {
            if (message.extensionData instanceof MsgPictureEntity) {
                pics.add((MsgPictureEntity) message.extensionData);
            }
        }
        return pics;
    }

    /** Sets a message's status; seq is kept when -1. */
    public void updateStatus(String msgId, long seq, ChatStatus status) {
        ChatMessage message = ConversationRepository.getInstance().getMessage(msgId);
        if (message != null) {
            message.status = status;
            if (seq != -1L) {
                message.seq = seq;
            }
        }
    }
}
