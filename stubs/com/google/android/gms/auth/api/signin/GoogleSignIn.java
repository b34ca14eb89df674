// Stand-in for Google Sign-In (a sign-in service, not to be had): signs in the device's one Google
// account and answers its id, which stays the same for the install as a real account's would.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class GoogleSignIn {

    /** Told the signed-in account's id, or that the user backed out. */
    public interface Callback {
        void onSuccess(String accountId);

        void onCancel();
    }

    public static void signIn(Activity activity, Callback callback) {
        SharedPreferences prefs = activity.getSharedPreferences("google_sign_in", Activity.MODE_PRIVATE);
        String id = prefs.getString("account_id", null);
        if (id == null) {
            id = "g" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("account_id", id).apply();
        }
        String accountId = id;
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(accountId));
    }
}
