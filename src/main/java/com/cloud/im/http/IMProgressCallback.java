package com.cloud.im.http;

/**
 * Upload progress in percent.
 */
public interface IMProgressCallback {
    void onProgress(int percent);
}
