package com.teltevel.live.zego.helper;

import android.view.TextureView;

import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;

/**
 * Publishes the own camera stream of a call into its room.
 */
public class ZegoPublisher {
    private static final ZegoPublisher INSTANCE = new ZegoPublisher();

    public static ZegoPublisher getInstance() {
        return INSTANCE;
    }

    public void setCallback(IZegoLivePublisherCallback callback) {
        ZGBaseHelper.getInstance().getZegoLiveRoom().setZegoLivePublisherCallback(callback);
    }

    /** Shows the camera on view; mode 1 is the live room's camera. */
    public void startPreview(TextureView view, int mode) {
        ZGBaseHelper.getInstance().getZegoLiveRoom().setPreviewView(view);
        ZGBaseHelper.getInstance().getZegoLiveRoom().startPreview();
    }

    /** Publishes streamId; the result comes to the callback. */
    public boolean startPublishing(String roomId, String streamId, String title, int flag, int mode) {
        return ZGBaseHelper.getInstance().getZegoLiveRoom().startPublishing(streamId, title, flag);
    }

    public boolean stopPublishing() {
        return ZGBaseHelper.getInstance().getZegoLiveRoom().stopPublishing();
    }
}
