package com.teltevel.live.api.model;

import java.io.Serializable;

/**
 * The answer to app start: whether the account may use the app.
 */
public class OpenAppConfig implements Serializable {
    private int status;
    private String reason;

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }
}
