package com.teltevel.live.ui.event;

/**
 * Asks the home shell to open a chat or call with a user.
 */
public class ChatOpenEvent {
    /** Where the last chat or call was opened from, for analytics. */
    public static String from;

    /** The source a call reports when no list or page opened it. */
    public static final int DEFAULT_SOURCE = -1;
}
