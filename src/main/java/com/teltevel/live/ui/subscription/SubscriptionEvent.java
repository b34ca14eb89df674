package com.teltevel.live.ui.subscription;

/**
 * The end of a VIP subscription purchase, with the place it was started from.
 */
public class SubscriptionEvent {
    private final boolean success;
    private final int source;

    public SubscriptionEvent(boolean success, int source) {
        this.success = success;
        this.source = source;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getSource() {
        return source;
    }
}
