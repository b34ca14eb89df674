package com.zego.zegoavkit2.mediarecorder;

/**
 * Stand-in for the Zego video SDK (a device and renderer, not rebuilt): what the recorder takes.
 */
public enum ZegoMediaRecordType {
    AUDIO, VIDEO, BOTH
}
