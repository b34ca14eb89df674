package com.cloud.im.http;

/**
 * The JSON envelope of an IM HTTP reply.
 */
public class IMHttpEntity<T> {
    public int code;
    public String msg;
    public T data;
}
