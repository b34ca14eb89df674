/*
 * Counts started activities across the app through one lifecycle callback registered with the
 * Application. The listener hears the move from zero to one as foreground and the move from one to
 * zero as background. The other lifecycle hooks do nothing.
 */
package com.teltevel.live.ui.audio.floatview;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells when the app comes to the foreground (its first started activity) and goes to the
 * background (its last stopped one).
 */
public class FloatViewHelper {

    /** Foreground and background moves, with the activity that caused them. */
    public interface FrontBackListener {
        void onForeground(Activity activity);

        void onBackground(Activity activity);
    }

    /**
     * Activities now between onActivityStarted and onActivityStopped. When screen A opens screen
     * B, B's start takes it from 1 to 2 and A's stop brings it back to 1, so neither event fires.
     */
    private int started;

    public void register(Application application, FrontBackListener listener) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (started++ == 0) {
                    listener.onForeground(activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--started == 0) {
                    listener.onBackground(activity);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
