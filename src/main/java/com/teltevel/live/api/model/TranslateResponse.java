package com.teltevel.live.api.model;

import java.io.Serializable;

/** A server translation: the translated content, or none with the gem price when not bought. */
public class TranslateResponse implements Serializable {
    private String content;
    private int price;

    public String getContent() {
        return content;
    }

    public int getPrice() {
        return price;
    }
}
