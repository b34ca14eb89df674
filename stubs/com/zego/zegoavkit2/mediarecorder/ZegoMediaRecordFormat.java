package com.zego.zegoavkit2.mediarecorder;

/**
 * Stand-in for the Zego video SDK (a device and renderer, not rebuilt): the recorder's file formats.
 */
public enum ZegoMediaRecordFormat {
    FLV, MP4
}
