/*
 * Holds a chat message in memory. FrameFactory.buildChatMessage reads it to build the outgoing
 * frame, and msgId becomes that frame's request id. extensionData chooses which body is encoded.
 */
package com.cloud.im.model.newmsg;

import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.message.RelationType;
import com.cloud.im.model.message.TalkType;

import java.io.Serializable;

/**
 * One one-to-one chat message, sent or received.
 */
public class ChatMessage implements Serializable {
    /**
     * buildChatMessage passes this straight to the protobuf setters and the frame's request id, so
     * it must be non-null there.
     */
    public String msgId;
    public long fromId;
    public long convId;
    public String content;
    public ChatStatus status;
    /**
     * relationType, talkType and msgType are dereferenced with value() when sending, so none of
     * them may be null.
     */
    public RelationType relationType;
    public TalkType talkType;
    public String fromNick;
    public String avater;
    public long seq;
    public long timestamp;
    public int ttl;
    public ChatType msgType;
    public ChatDirection direction;
    public SenderInfo senderInfo;
    public ExtensionData extensionData;
    public boolean isRich;
    public boolean offline;
    public int fromUserType;
    public int toUserType;
    public int typing;
    public long typingTime;
    public String lang;
    public String streamId;
    public int tranlateState;
    public String tranlatedContent;

    public String getContent() {
        return content;
    }
}
