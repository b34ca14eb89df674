package com.teltevel.live.ui.limited.manager;

/**
 * The limited-time gems offer: active until its end time; its page opens once per offer.
 */
public class LimitedGemsManager {
    private static final LimitedGemsManager INSTANCE = new LimitedGemsManager();
    private long endTime;
    private boolean pageShown;

    public static LimitedGemsManager getInstance() {
        return INSTANCE;
    }

    /** Starts an offer that lasts the given time. */
    public void startOffer(long durationMs) {
        endTime = System.currentTimeMillis() + durationMs;
        pageShown = false;
    }

    public boolean isActive() {
        return getTimeLeft() > 0;
    }

    public long getTimeLeft() {
        return Math.max(0, endTime - System.currentTimeMillis());
    }

    /** Ends the offer once its time is up. */
    public void startTimer() {
        if (!isActive()) {
            endTime = 0;
        }
    }

    /** True the first time it is asked during an offer. */
    public boolean shouldShowPage() {
        boolean show = isActive() && !pageShown;
        pageShown = true;
        return show;
    }
}
