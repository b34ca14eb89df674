package com.teltevel.live.zego;

import android.view.TextureView;

import com.teltevel.live.zego.helper.ZGBaseHelper;

/**
 * One stream of a call shown on one TextureView: the own (published) stream or the other side's.
 */
public class ZegoStreamView {
    public TextureView view;
    public boolean isPublish;
    public String streamId;
    private int viewMode;

    public ZegoStreamView(TextureView view, boolean isPublish, String streamId) {
        this.view = view;
        this.isPublish = isPublish;
        this.streamId = streamId;
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    /** Swaps the views of this stream and other, and shows each stream on its new view. */
    public void exchange(ZegoStreamView other) {
        TextureView mine = view;
        view = other.view;
        other.view = mine;
        show();
        other.show();
    }

    private void show() {
        if (isPublish) {
            ZGBaseHelper.getInstance().getZegoLiveRoom().setPreviewView(view);
        } else {
            ZGBaseHelper.getInstance().getZegoLiveRoom().updatePlayView(streamId, view);
        }
    }
}
