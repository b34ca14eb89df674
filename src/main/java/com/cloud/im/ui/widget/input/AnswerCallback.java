package com.cloud.im.ui.widget.input;

import com.cloud.im.model.newmsg.AnswerEntity;
import com.cloud.im.model.newmsg.ChatMessage;

/** An answer picked for a question message. */
public interface AnswerCallback {
    void onAnswerSelected(ChatMessage question, String inputMsg, AnswerEntity answer);
}
