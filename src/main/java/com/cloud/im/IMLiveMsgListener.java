package com.cloud.im;

import com.cloud.im.model.live.LiveMessage;

/**
 * Receives audio-room messages.
 */
public interface IMLiveMsgListener {
    void onLiveMessage(LiveMessage message);
}
