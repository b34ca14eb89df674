package com.cloud.im.model.newmsg;

/**
 * Body of a guidance card.
 */
public class GuidanceEntity extends ExtensionData {
    public String image;
    public String title;
    public String text;
    public String link;
    public String pushId;
}
