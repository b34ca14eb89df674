/*
 * Holds a tab's int id and name, read-only after deserialization since no setters exist.
 */
package com.teltevel.live.api.model;

import java.io.Serializable;

/**
 * One tab of quick-reply phrases.
 */
public class QuickReplyTab implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
