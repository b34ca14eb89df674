package com.cloud.im.model.newmsg;

/**
 * Body of a profile-views notice.
 */
public class ViewProfileEntity extends ExtensionData {
    public int dailyViewCount;
    public int totalViewCount;
}
