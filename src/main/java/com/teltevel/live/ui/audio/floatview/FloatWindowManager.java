package com.teltevel.live.ui.audio.floatview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.lang.ref.WeakReference;

/**
 * The voice room's float window.
 */
public class FloatWindowManager {
    private static final FloatWindowManager INSTANCE = new FloatWindowManager();
    private volatile boolean shown;

    public static FloatWindowManager getInstance() {
        return INSTANCE;
    }

    public void show(Context context) {
        shown = true;
    }

    public void hide() {
        shown = false;
    }

    public boolean isShowing() {
        return shown;
    }

    private WeakReference<Activity> activity;

    /** Whether the app may draw over other apps. */
    public boolean hasPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /** The screen that asks for the permission and gets the answer (request code 99). */
    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void requestPermission(Context context) {
        Activity host = activity != null ? activity.get() : null;
        if (host != null) {
            host.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName())), 99);
        }
    }
}
