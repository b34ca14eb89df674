package com.cloud.im.http.model;

/**
 * An uploaded image.
 */
public class IMImageBean {
    public String fid;
    public String url;
}
