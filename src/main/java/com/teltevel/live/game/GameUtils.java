package com.teltevel.live.game;

import android.text.TextUtils;

import com.teltevel.live.prefs.AppPrefs;

/**
 * The H5 game is open when the server's config names its page.
 */
public class GameUtils {

    public static boolean isGameOpen() {
        return !TextUtils.isEmpty(AppPrefs.getInstance().getConfigInfo().getCatGameUrl());
    }
}
