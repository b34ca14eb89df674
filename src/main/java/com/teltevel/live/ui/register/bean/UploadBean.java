/*
 * Has no setter or constructor, so url is set only by reflective deserialization.
 */
package com.teltevel.live.ui.register.bean;

import java.io.Serializable;

/**
 * An uploaded file's address.
 */
public class UploadBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
