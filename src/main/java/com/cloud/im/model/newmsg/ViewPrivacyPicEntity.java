package com.cloud.im.model.newmsg;

/**
 * Notice that a private picture was viewed.
 */
public class ViewPrivacyPicEntity extends ExtensionData {
    public String content;
}
