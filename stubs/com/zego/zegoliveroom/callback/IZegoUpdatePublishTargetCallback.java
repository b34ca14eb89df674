package com.zego.zegoliveroom.callback;

/**
 * Stand-in for the Zego video SDK (a device and renderer, not rebuilt): the result of adding a relay target.
 */
public interface IZegoUpdatePublishTargetCallback {
    void onUpdatePublishTargetState(int errorCode, String streamID);
}
