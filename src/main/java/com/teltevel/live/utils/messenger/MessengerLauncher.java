/*
 * One shared instance opens a URL from the given activity with an ACTION_VIEW intent. When no
 * installed app handles the link, the failure is logged and nothing else happens.
 */
package com.teltevel.live.utils.messenger;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.teltevel.live.utils.LogUtils;

/**
 * Opens a Messenger chat link in whatever app handles it.
 */
public class MessengerLauncher {
    private static final MessengerLauncher INSTANCE = new MessengerLauncher();

    public static MessengerLauncher getInstance() {
        return INSTANCE;
    }

    public void openChat(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // Only the no-handler case is caught; any other exception still reaches the caller.
            LogUtils.e("MessengerLauncher", e);
        }
    }
}
