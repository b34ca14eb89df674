/*
 * Four stored totals exposed through six getters, some of them aliases.
 */
package com.teltevel.live.api.model;

import java.io.Serializable;

/**
 * Totals of a live room that has ended.
 */
public class RoomEndInfo implements Serializable {
    private long duration;
    private long coins;
    private int audience;
    private int fans;

    public long getDuration() {
        return duration;
    }

    public long getCoins() {
        return coins;
    }

    public int getAudience() {
        return audience;
    }

    /**
     * Returns the same audience field as getAudience.
     */
    public int getAudienceCount() {
        return audience;
    }

    public int getFanCount() {
        return fans;
    }

    /**
     * Casts the long coins to int; values over Integer.MAX_VALUE keep only their low 32 bits.
     */
    public int getGiftCost() {
        return (int) coins;
    }
}
