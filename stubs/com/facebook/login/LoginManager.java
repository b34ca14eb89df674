// Stand-in for Facebook Login (a sign-in service, not to be had): logs in the device's one Facebook
// user and answers its id, which stays the same for the install as a real user's would.
package com.facebook.login;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    /** Told the logged-in user's id, or that the user backed out. */
    public interface Callback {
        void onSuccess(String userId);

        void onCancel();
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logIn(Activity activity, Callback callback) {
        SharedPreferences prefs = activity.getSharedPreferences("facebook_login", Activity.MODE_PRIVATE);
        String id = prefs.getString("user_id", null);
        if (id == null) {
            id = "f" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("user_id", id).apply();
        }
        String userId = id;
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(userId));
    }
}
