/*
 * Keeps the renderer, target view, callback and URL given to it. start records the URL to play;
 * release reports that URL's end to the callback and then drops every reference.
 */
package com.teltevel.live.ui.livezego;

import android.app.Activity;
import android.view.TextureView;

/**
 * Plays a video file into the live room's stream in place of the camera.
 */
public class ZGMediaPlayer {
    private ZGVideoCapture.Renderer renderer;
    private TextureView view;
    private Callback callback;
    private String url;

    /** Told when playback ends or fails. */
    public interface Callback {
        void onPlayEnd(String url);
    }

    public static ZGMediaPlayer create(Activity activity) {
        return new ZGMediaPlayer();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setVideoCapture(ZGVideoCapture.Renderer renderer) {
        this.renderer = renderer;
    }

    public void setView(TextureView view) {
        this.view = view;
    }

    public void start(String url, boolean repeat) {
        this.url = url;
    }

    public void release() {
        // The end is reported only when both a callback and a URL are set. The URL is cleared
        // afterwards, so a second release reports nothing.
        if (callback != null && url != null) {
            callback.onPlayEnd(url);
        }
        url = null;
        view = null;
        renderer = null;
    }
}
