/*
 * Holds a duration and a gift total as read-only longs; both stay 0 when the answer omits them.
 */
package com.teltevel.live.api.model;

import java.io.Serializable;

/**
 * Live-streaming totals for a date range.
 */
public class CoinSummary implements Serializable {
    private long durationMillis;
    private long giftTotal;

    public long getDurationMillis() {
        return durationMillis;
    }

    public long getGiftTotal() {
        return giftTotal;
    }
}
