package com.cloud.im.http.model;

/**
 * An uploaded file.
 */
public class IMFileBean {
    public String fid;
    public String url;
}
