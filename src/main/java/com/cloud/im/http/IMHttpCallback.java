package com.cloud.im.http;

/**
 * Result of an IM HTTP request.
 */
public interface IMHttpCallback<T> {
    void onSuccess(IMHttpEntity<T> response);

    void onFailed(int errorCode, String errorMessage, String originalData);
}
