/*
 * One shared holder for session settings; the token is read from AppPrefs on every call and is not
 * kept here.
 */
package com.teltevel.live.utils;

import com.teltevel.live.prefs.AppPrefs;

/**
 * The signed-in session's settings.
 */
public class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return AppPrefs.getInstance().getToken();
    }
}
