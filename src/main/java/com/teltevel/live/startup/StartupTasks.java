package com.teltevel.live.startup;

import com.teltevel.live.prefs.AppPrefs;

/**
 * The work done once when the app opens at the splash screen.
 */
public class StartupTasks {

    private static final StartupTasks INSTANCE = new StartupTasks();

    public static StartupTasks getInstance() {
        return INSTANCE;
    }

    /** Starts a new day's ad, invite and say-hi counters when the date has changed. */
    public void init() {
        AppPrefs.getInstance().resetDailyCounters();
    }
}
