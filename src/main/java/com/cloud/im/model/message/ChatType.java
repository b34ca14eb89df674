package com.cloud.im.model.message;

/**
 * The kinds of chat message.
 */
public enum ChatType {
    TEXT, SAY_HI, IMAGE, VOICE, QUESTION, PRIVACY_PIC, GIFT, GIFT_GLOBAL, GIFT_REQUEST,
    MEDIA_CALL_CANCEL, MEDIA_CALL_DECLINE, MEDIA_CALL_END
}
