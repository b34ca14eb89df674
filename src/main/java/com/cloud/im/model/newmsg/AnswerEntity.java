/*
 * Holds one selectable answer: its id, text and script message id, all set once by the
 * constructor.
 */
package com.cloud.im.model.newmsg;

import java.io.Serializable;

/**
 * One answer of a question message.
 */
public class AnswerEntity implements Serializable {
    public long answerId;
    public String text;
    public String scriptMessageId;

    public AnswerEntity(long answerId, String text, String scriptMessageId) {
        this.answerId = answerId;
        this.text = text;
        this.scriptMessageId = scriptMessageId;
    }
}
