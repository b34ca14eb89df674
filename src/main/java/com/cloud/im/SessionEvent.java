package com.cloud.im;

/**
 * A change of the login session.
 */
public interface SessionEvent {
    int getType();
}
