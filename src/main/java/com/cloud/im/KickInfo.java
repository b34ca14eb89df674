package com.cloud.im;

/**
 * Why the server ended this login.
 */
public interface KickInfo {
    int getCode();
}
