package com.teltevel.live.ui.event;

/**
 * A like given (or taken back) to a user; mutual when that user likes the sender too.
 */
public class LikeEvent {
    private final boolean cancel;
    private final boolean mutual;

    public LikeEvent(boolean cancel, boolean mutual) {
        this.cancel = cancel;
        this.mutual = mutual;
    }

    public boolean isCancel() {
        return cancel;
    }

    public boolean isMutual() {
        return mutual;
    }
}
