package com.zego.zegoavkit2.mediarecorder;

/**
 * Stand-in for the Zego video SDK (a device and renderer, not rebuilt): the recorder's channels.
 */
public enum ZegoMediaRecordChannelIndex {
    MAIN, AUX
}
