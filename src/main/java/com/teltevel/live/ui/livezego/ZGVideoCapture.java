package com.teltevel.live.ui.livezego;

/**
 * External video capture for the Zego SDK: frames drawn by a Renderer instead of the camera.
 */
public class ZGVideoCapture {

    /** Draws the frames of an external source. */
    public interface Renderer {
        void onFrame(android.graphics.Bitmap frame);
    }
}
