/*
 * id and content are public, so callers may write them directly despite getId.
 */
package com.teltevel.live.api.model;

import java.io.Serializable;

/**
 * One quick-reply phrase.
 */
public class QuickReplyItem implements Serializable {
    public long id;
    public String content;

    public long getId() {
        return id;
    }
}
