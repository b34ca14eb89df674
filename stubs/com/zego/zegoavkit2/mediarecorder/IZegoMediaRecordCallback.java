package com.zego.zegoavkit2.mediarecorder;

/**
 * Stand-in for the Zego video SDK (a device and renderer, not rebuilt): recorder events.
 */
public interface IZegoMediaRecordCallback {
    void onMediaRecord(int errCode, ZegoMediaRecordChannelIndex channelIndex, String storagePath);

    void onRecordStatusUpdate(ZegoMediaRecordChannelIndex channelIndex, String storagePath, long duration, long fileSize);
}
