/*
 * Holds a text body. FrameFactory encodes only content, as UTF-8 bytes, and sends null as empty.
 */
package com.cloud.im.model.newmsg;

import com.cloud.im.proto.PbMessage;

import java.util.List;

/**
 * Body of a text message.
 */
public class TextEntity extends ExtensionData {
    public String content;
    public String translate_origin_content;
    public List<PbMessage.AtUserInfo> atUinListList;

    public TextEntity(String content) {
        this.content = content;
    }
}
