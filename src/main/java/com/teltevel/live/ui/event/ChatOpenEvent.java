package com.teltevel.live.ui.event;

import com.cloud.im.user.UserInfo;

/**
 * Asks the home shell to open a chat or call with a user.
 */
public class ChatOpenEvent {
    /** Source code of a call opened with no source of its own. */
    public static final int DEFAULT_SOURCE = 0;

    /** Where the last chat or call was opened from, for analytics. */
    public static String source;

    private final long uid;
    private final int callType;
    private final UserInfo user;
    private final int sourceCode;

    public ChatOpenEvent(long uid, int callType, UserInfo user) {
        this(uid, callType, user, DEFAULT_SOURCE);
    }

    public ChatOpenEvent(long uid, int callType, UserInfo user, int sourceCode) {
        this.uid = uid;
        this.callType = callType;
        this.user = user;
        this.sourceCode = sourceCode;
    }

    public long getUid() {
        return uid;
    }

    /** 1 voice call, 2 video call. */
    public int getCallType() {
        return callType;
    }

    public UserInfo getUser() {
        return user;
    }

    public int getSource() {
        return sourceCode;
    }
}
