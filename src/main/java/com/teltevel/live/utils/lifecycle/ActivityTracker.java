/*
 * Registered as an Application's lifecycle callbacks, it adds each activity to the shared
 * ActivityStack when it is created and removes it when it is destroyed. The stack's oldest-first
 * order therefore follows creation order. All other lifecycle events are ignored.
 */
package com.teltevel.live.utils.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.teltevel.live.utils.activity.ActivityStack;

/**
 * Keeps ActivityStack in step with the activities the system creates and destroys.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityStack.getInstance().add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStack.getInstance().remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
