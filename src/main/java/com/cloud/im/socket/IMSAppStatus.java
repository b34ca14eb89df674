package com.cloud.im.socket;

/**
 * Whether the app is in the foreground.
 */
public enum IMSAppStatus {
    FOREGROUND, BACKGROUND
}
