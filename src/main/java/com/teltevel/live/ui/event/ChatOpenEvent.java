package com.teltevel.live.ui.event;

/**
 * Asks the home shell to open a chat or call with a user.
 */
public class ChatOpenEvent {
    /** Where the last chat or call was opened from, for analytics. */
    public static String from;
}
