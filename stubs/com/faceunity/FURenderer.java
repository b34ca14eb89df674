// Stand-in for FaceUnity's renderer (FURenderer): a renderer,
// not rebuilt. It keeps the beauty levels set on it and reports one tracked face.
package com.faceunity;

import com.faceunity.fulive.entity.a_2.Params;

public class FURenderer {

    /** Face-tracking listener: type, then the number of faces tracked. */
    public interface OnTrackingStatusChangedListener {
        void onTrackStatusChanged(int type, int status);
    }

    private boolean beautyOn = true;

    /** Sets one beauty level (e.g. "blur_level") on the beauty parameters. */
    public void setLevel(String name, float value) {
        Params.b().set(name, value);
    }

    /** Turns the beauty filter on or off. */
    public void t(boolean on) {
        beautyOn = on;
    }

    /** Faces found in the camera frames: the stand-in camera always shows one. */
    public int getTrackedFaces() {
        return 1;
    }

    public boolean isBeautyOn() {
        return beautyOn;
    }
}
