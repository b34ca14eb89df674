package com.teltevel.live.api.model;

import java.io.Serializable;

/**
 * The JSON envelope of every API answer: a status code (200 is success), a message and the
 * payload.
 */
public class ApiResponse<T> implements Serializable {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
