package com.teltevel.live.manager;

import com.teltevel.live.prefs.AppPrefs;

/**
 * The party (heartbeat) tab's remote switch.
 */
public class PartyManager {

    private static final PartyManager INSTANCE = new PartyManager();

    public static PartyManager getInstance() {
        return INSTANCE;
    }

    /** Off until the remote switch "party_switch" is 1. */
    public boolean isEnabled() {
        return AppPrefs.getInstance().getLong("party_switch", 0L) == 1;
    }
}
