package com.teltevel.live.zego.helper;

import android.view.TextureView;

import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;

/**
 * Plays the other side's stream of a call.
 */
public class ZegoPlayer {
    private static final ZegoPlayer INSTANCE = new ZegoPlayer();

    public static ZegoPlayer getInstance() {
        return INSTANCE;
    }

    public void setCallback(IZegoLivePlayerCallback callback) {
        ZGBaseHelper.getInstance().getZegoLiveRoom().setZegoLivePlayerCallback(callback);
    }

    /** Plays streamId on view; the result comes to the callback. */
    public boolean startPlaying(String roomId, String streamId, TextureView view) {
        return ZGBaseHelper.getInstance().getZegoLiveRoom().startPlayingStream(streamId, view);
    }

    public void stopPlaying(String streamId) {
        ZGBaseHelper.getInstance().getZegoLiveRoom().stopPlayingStream(streamId);
    }
}
