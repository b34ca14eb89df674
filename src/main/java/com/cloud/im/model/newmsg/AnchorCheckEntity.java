package com.cloud.im.model.newmsg;

/**
 * Body of an anchor check card.
 */
public class AnchorCheckEntity extends ExtensionData {
    public String resourceUrl;
    public int resourceType;
    public String title;
    public String desc;
    public String link;
    public String btnText;
    public String warning;
}
