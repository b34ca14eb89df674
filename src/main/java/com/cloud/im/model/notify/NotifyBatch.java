package com.cloud.im.model.notify;

/**
 * One system notice frame: its id (acknowledged with markRead) and type.
 */
public class NotifyBatch {
    public long id;
    public int type;
}
