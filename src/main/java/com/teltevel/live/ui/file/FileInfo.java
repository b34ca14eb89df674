/*
 * Holds the object-storage settings that uploads need (access and secret key, endpoint, bucket
 * name and URL prefix) as values readable only through getters; Serializable, so it can go through
 * Java serialization.
 */
package com.teltevel.live.ui.file;

import java.io.Serializable;

/**
 * Object-storage credentials and URL prefix for uploads.
 */
public class FileInfo implements Serializable {
    private String accessKey;
    private String secretKey;
    private String endPoint;
    private String bucketName;
    private String urlPrefix;

    public String getAccessKey() {
        return accessKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }
}
