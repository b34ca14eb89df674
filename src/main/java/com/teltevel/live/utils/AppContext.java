/*
 * Static access to the context that SocialApplication supplies and to its resources, strings,
 * colors and drawables. Several methods are aliases that return the same thing as another.
 */
package com.teltevel.live.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.teltevel.live.SocialApplication;

/**
 * The application context and its resources, for code that has no context of its own.
 */
public final class AppContext {

    /**
     * No instances: the class has only static methods.
     */
    private AppContext() {
    }

    public static Context getContext() {
        return SocialApplication.getContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static Resources get() {
        return getResources();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static int getColor(int resId) {
        return getContext().getColor(resId);
    }

    public static Drawable getDrawable(int resId) {
        return getContext().getDrawable(resId);
    }

    /**
     * Sets the background on the given view directly; the application context plays no part here.
     */
    public static void setBackgroundRes(View view, int resId) {
        view.setBackgroundResource(resId);
    }
}
