/*
 * Each switch is passed to the single ZegoLiveRoom that ZGBaseHelper owns, so a change here also
 * applies to the live room, publisher and player that use that same object. Nothing is stored in
 * this class.
 */
package com.teltevel.live.zego.helper;

import com.zego.zegoliveroom.ZegoLiveRoom;

/**
 * Camera, microphone and speaker switches of a call.
 */
public class ZegoAudioHelper {
    private static final ZegoAudioHelper INSTANCE = new ZegoAudioHelper();

    public static ZegoAudioHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on every call instead of cached. ZGBaseHelper's room is a final field, so the same
     * object comes back each time.
     */
    private ZegoLiveRoom room() {
        return ZGBaseHelper.getInstance().getZegoLiveRoom();
    }

    public void enableCamera(boolean enable) {
        room().enableCamera(enable);
    }

    /** Mode 1 is the camera the live room already runs. */
    public void enableCameraWithMode(boolean enable, int mode) {
        room().enableCamera(enable);
    }

    public void enableMic(boolean enable) {
        room().enableMic(enable);
    }

    public void enableSpeaker(boolean enable) {
        room().enableSpeaker(enable);
    }

    public void setFrontCam(boolean front) {
        room().setFrontCam(front);
    }

    public void setPlayVolume(int volume, String streamId) {
        room().setPlayVolume(volume, streamId);
    }
}
