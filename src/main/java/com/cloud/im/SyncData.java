package com.cloud.im;

/**
 * Data the server asked the client to sync.
 */
public interface SyncData {
    long getTimestamp();
}
