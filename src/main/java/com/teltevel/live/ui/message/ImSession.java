package com.teltevel.live.ui.message;

import com.cloud.im.util.IMSession;

/**
 * The IM session of one login: a new session id and fresh counters.
 */
public class ImSession extends IMSession {

    public static ImSession create() {
        return new ImSession();
    }
}
