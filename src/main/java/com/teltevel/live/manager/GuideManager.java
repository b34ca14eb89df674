package com.teltevel.live.manager;

import com.teltevel.live.prefs.AppPrefs;

/**
 * The first-run guides of the home screen.
 */
public class GuideManager {

    private static final GuideManager INSTANCE = new GuideManager();

    public static GuideManager getInstance() {
        return INSTANCE;
    }

    /** The home guides are through: later starts go straight to the home checks. */
    public void refresh() {
        AppPrefs.getInstance().setShowGuidHome(true);
    }
}
