package com.teltevel.live.ui.event;

/**
 * Asks the home shell to open a chat or call with a user.
 */
public class ChatOpenEvent {
    /** Where the last chat or call was opened from, for analytics. */
    public static String from;

    public final long uid;
    /** 1 chat, 2 video call. */
    public final int type;
    public final com.cloud.im.user.UserInfo user;
    /** The page that asked, e.g. 20000 for the live room. */
    public final int source;

    public ChatOpenEvent(long uid, int type, com.cloud.im.user.UserInfo user, int source) {
        this.uid = uid;
        this.type = type;
        this.user = user;
        this.source = source;
    }
}
