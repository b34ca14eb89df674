package com.zego.zegoliveroom.callback;

/**
 * Stand-in for the Zego video SDK (a device and renderer, not rebuilt): the init result.
 */
public interface IZegoInitSDKCompletionCallback {
    void onInitSDK(int errorCode);
}
