package com.teltevel.live.ui.file;

/**
 * The upload storage's credentials and address that /api/v1/file/info returns.
 */
public class FileInfo {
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
