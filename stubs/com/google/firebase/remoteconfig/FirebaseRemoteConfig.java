// Stand-in for Firebase Remote Config (a Google service, not to be had): no remote values reach
// this build, so fetching ends at once with nothing fetched.
package com.google.firebase.remoteconfig;

import java.util.Collections;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    /** Told once a fetch ends; activated is false when nothing new was fetched. */
    public interface OnFetchedListener {
        void onFetched(boolean activated);
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void fetchAndActivate(OnFetchedListener listener) {
        listener.onFetched(false);
    }

    public Map<String, String> getAll() {
        return Collections.emptyMap();
    }
}
