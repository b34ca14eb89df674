package com.teltevel.live.utils;

import android.provider.Settings;

import com.teltevel.live.SocialApplication;
import com.teltevel.live.prefs.AppPrefs;

/**
 * Values the pay screens report with an order: the install's traffic source and a device number.
 */
public class AppSettings {
    private static final AppSettings instance = new AppSettings();
    private int lastPayTab;

    public static AppSettings getInstance() {
        return instance;
    }

    /** A number for this device: the hash of its Android id. */
    public int getDeviceId() {
        String id = Settings.Secure.getString(SocialApplication.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return id == null ? 0 : id.hashCode();
    }

    /** The media source the install was attributed to, empty for organic installs. */
    public String getTrafficSource() {
        return AppPrefs.getInstance().getMediaSource();
    }

    public void setLastPayTab(int tab) {
        lastPayTab = tab;
    }
}
