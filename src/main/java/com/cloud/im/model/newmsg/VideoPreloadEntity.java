package com.cloud.im.model.newmsg;

/**
 * Body of a video preload notice.
 */
public class VideoPreloadEntity extends ExtensionData {
    public long userId;
    public String videoUrl;
}
