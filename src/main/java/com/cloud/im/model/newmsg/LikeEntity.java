package com.cloud.im.model.newmsg;

/**
 * Body of a like notice.
 */
public class LikeEntity extends ExtensionData {
    public long uin;
    public String nick;
    public String avatar;
}
