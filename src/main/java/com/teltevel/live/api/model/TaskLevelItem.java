package com.teltevel.live.api.model;

import java.io.Serializable;

/**
 * One level of an anchor's ladder: its number and the coins it takes.
 */
public class TaskLevelItem implements Serializable {
    private int level;
    private long coins;

    public int getLevel() {
        return level;
    }

    public long getCoins() {
        return coins;
    }
}
