package com.teltevel.live.ui.conversation;

import com.teltevel.live.prefs.AppPrefs;

/**
 * Remembers which conversations the user has opened.
 */
public class ConversationCacheHelper {

    public static void markConversationOpened(long convId) {
        AppPrefs.getInstance().setBoolean("conv_opened_" + convId, true);
    }
}
