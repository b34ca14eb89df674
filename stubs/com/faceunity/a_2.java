package com.faceunity;

/**
 * Stand-in for FaceUnity's beauty renderer (a renderer, not rebuilt), under the names the code
 * uses: the camera frames' filter, with q its face-tracking listener.
 */
public class a_2 {

    /** Face tracking: status 0 is no face. */
    public interface q {
        void onTrackStatusChanged(int type, int status);
    }
}
