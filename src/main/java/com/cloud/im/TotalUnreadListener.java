package com.cloud.im;

/**
 * Told on the main thread when the unread count over all conversations changes.
 */
public interface TotalUnreadListener {
    void onTotalUnread(int count);
}
