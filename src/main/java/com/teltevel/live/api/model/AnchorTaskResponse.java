/*
 * Groups the anchor's coin count with two task lists; either list stays null, not empty, when the
 * answer never sets it.
 */
package com.teltevel.live.api.model;

import java.io.Serializable;

/**
 * An anchor's daily and newbie tasks and coins.
 */
public class AnchorTaskResponse implements Serializable {
    private int coins;
    private java.util.ArrayList<AnchorTaskItem> dailyTasks;
    private java.util.ArrayList<AnchorTaskItem> newbieTasks;

    public int getCoins() {
        return coins;
    }

    public java.util.ArrayList<AnchorTaskItem> getDailyTasks() {
        return dailyTasks;
    }

    public java.util.ArrayList<AnchorTaskItem> getNewbieTasks() {
        return newbieTasks;
    }
}
