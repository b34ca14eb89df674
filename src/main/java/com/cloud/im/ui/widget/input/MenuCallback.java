package com.cloud.im.ui.widget.input;

/** The input bar's menu: gifts, camera, album, quick messages and calls. */
public interface MenuCallback {
    void onGiftClick();

    void onCameraClick();

    void onAlbumClick();

    void onQuickMessageClick();

    void onVoiceCallClick();

    void onVideoCallClick();
}
