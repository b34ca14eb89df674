package com.cloud.im.model.notify;

import java.io.Serializable;

/**
 * A system notice: its text and the link it opens.
 */
public class SysNotify implements Serializable {
    public long notifyId;
    public String title;
    public String content;
    public String jumpLink;
}
