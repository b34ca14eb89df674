package com.cloud.im.model.newmsg;

/**
 * Body of a typing-text message.
 */
public class TypingTextEntity extends ExtensionData {
    public String content;
    public String translate_origin_content;
    public long typingTime;
}
