package com.teltevel.live.api.model;

import java.io.Serializable;

/**
 * One quick-reply phrase.
 */
public class QuickReplyItem implements Serializable {
    public int id;
    public String content;

    public int getId() {
        return id;
    }
}
