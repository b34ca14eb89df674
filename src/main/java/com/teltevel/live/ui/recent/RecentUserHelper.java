/*
 * Keeps a process-wide list of up to 50 user ids, newest first, without duplicates. record moves
 * an id to the front, and getRecent returns a copy, both synchronized on the class.
 */
package com.teltevel.live.ui.recent;

import java.util.ArrayList;
import java.util.List;

/**
 * The users called or calling most recently, newest first.
 */
public class RecentUserHelper {
    private static final int MAX = 50;
    private static final List<Long> RECENT = new ArrayList<>();

    public static synchronized void record(long uid) {
        // A long uid boxes to Long, so this calls remove(Object) and removes the id, not an index.
        RECENT.remove(uid);
        RECENT.add(0, uid);
        // One add can exceed MAX by only one, so dropping index MAX, the oldest entry, restores
        // the limit.
        if (RECENT.size() > MAX) {
            RECENT.remove(MAX);
        }
    }

    public static synchronized List<Long> getRecent() {
        return new ArrayList<>(RECENT);
    }
}
