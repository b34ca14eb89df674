package com.teltevel.live.firebase;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.teltevel.live.prefs.AppPrefs;

import java.util.Map;

/**
 * Fetches the remote switches and stores each under its own key in AppPrefs: whole numbers as
 * longs, other values as text.
 */
public class FirebaseConfigLoader {

    private static final FirebaseConfigLoader INSTANCE = new FirebaseConfigLoader();

    public static FirebaseConfigLoader getInstance() {
        return INSTANCE;
    }

    public void fetch() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.fetchAndActivate(activated -> {
            if (activated) {
                store(config.getAll());
            }
        });
    }

    private void store(Map<String, String> values) {
        for (Map.Entry<String, String> e : values.entrySet()) {
            try {
                AppPrefs.getInstance().setLong(e.getKey(), Long.parseLong(e.getValue()));
            } catch (NumberFormatException ex) {
                AppPrefs.getInstance().setString(e.getKey(), e.getValue());
            }
        }
    }
}
