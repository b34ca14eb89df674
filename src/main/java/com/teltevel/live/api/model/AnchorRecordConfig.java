package com.teltevel.live.api.model;

import java.io.Serializable;

/**
 * Whether and how an anchor's private live session is recorded: the start delay and the longest
 * and shortest recording, in seconds.
 */
public class AnchorRecordConfig implements Serializable {
    private boolean enabled;
    private int delay;
    private int maxDuration;
    private int minDuration;

    public boolean isEnabled() {
        return enabled;
    }

    public int getDelay() {
        return delay;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public int getMinDuration() {
        return minDuration;
    }
}
