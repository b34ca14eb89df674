package com.cloud.im;

/**
 * Told when a conversation changed.
 */
public interface ConversationUpdateListener {
    void onConversationUpdated(long convId);
}
