package com.teltevel.live.api.model;

import java.io.Serializable;

/**
 * A country filter: its code and name.
 */
public class NationItem implements Serializable {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
