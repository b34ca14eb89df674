/*
 * Holds a question with its image, text and answers, plus whether it was answered.
 */
package com.cloud.im.model.newmsg;

import java.util.List;

/**
 * Body of a question message.
 */
public class QuestionEntity extends ExtensionData {
    public long questionId;
    public String image;
    public String text;
    public List<AnswerEntity> answerList;
    public String scriptMessageId;
    public boolean isAnswered;
}
