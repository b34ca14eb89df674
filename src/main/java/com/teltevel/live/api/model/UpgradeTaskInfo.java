/*
 * Read-only ladder data with no setters; levels stays null when unset.
 */
package com.teltevel.live.api.model;

import java.io.Serializable;

/**
 * An anchor's level ladder and coins so far.
 */
public class UpgradeTaskInfo implements Serializable {
    private String avatarUrl;
    /**
     * totalCoins is an int while TaskLevelItem.getCoins returns long, so comparisons widen it.
     */
    private int totalCoins;
    /**
     * A plain int; nothing here checks it against the size of levels.
     */
    private int currentLevelIndex;
    private java.util.List<TaskLevelItem> levels;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getTotalCoins() {
        return totalCoins;
    }

    public int getCurrentLevelIndex() {
        return currentLevelIndex;
    }

    public java.util.List<TaskLevelItem> getLevels() {
        return levels;
    }
}
