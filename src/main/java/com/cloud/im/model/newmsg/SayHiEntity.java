package com.cloud.im.model.newmsg;

/**
 * Body of a say-hi message.
 */
public class SayHiEntity extends ExtensionData {
    public String content;

    public SayHiEntity(String content) {
        this.content = content;
    }
}
