package com.teltevel.live.base.http.config;

import com.teltevel.live.prefs.AppPrefs;

/**
 * Where a stream is relayed besides the room: the push url from the settings, to which the
 * stream id is appended.
 */
public class PushConfig {

    public static String getPublishUrl() {
        return AppPrefs.getInstance().getZegoRtmp();
    }
}
