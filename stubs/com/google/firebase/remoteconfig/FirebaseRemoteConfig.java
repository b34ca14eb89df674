// Stand-in for Firebase Remote Config (a Google service, not to be had): the operator's key-value
// settings are read, at each fetch, from remote_config.json beside this class and made active.
package com.google.firebase.remoteconfig;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private Map<String, String> active = Collections.emptyMap();

    /** Told once a fetch ends; activated is false when nothing was fetched. */
    public interface OnFetchedListener {
        void onFetched(boolean activated);
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void fetchAndActivate(OnFetchedListener listener) {
        Map<String, String> fetched = new HashMap<>();
        try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream("remote_config.json")) {
            if (in != null) {
                fetched = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                        new TypeToken<Map<String, String>>() { }.getType());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (!fetched.isEmpty()) {
            active = fetched;
        }
        listener.onFetched(!fetched.isEmpty());
    }

    public Map<String, String> getAll() {
        return active;
    }
}
