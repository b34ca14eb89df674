package com.teltevel.live.api.model;

import java.io.Serializable;

/**
 * The answer to app start for a banned or restricted account (envelope code 10007): the ban's
 * code (10000 and up: banned, else restricted) and the reason.
 */
public class OpenAppConfig implements Serializable {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
