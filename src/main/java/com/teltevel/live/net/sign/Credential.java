/*
 * Wraps one string, set at construction and returned by getValue.
 */
package com.teltevel.live.net.sign;

public class Credential {

    private String value;

    public Credential(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
