package com.teltevel.live.ui.audio.floatview;

/**
 * Whether the user chose to keep the voice room (in the float window) when closing its screen.
 */
public class FloatController {
    private static final FloatController INSTANCE = new FloatController();
    private volatile boolean keepRoom;

    public static FloatController getInstance() {
        return INSTANCE;
    }

    public boolean isKeepRoom() {
        return keepRoom;
    }

    public void setKeepRoom(boolean keepRoom) {
        this.keepRoom = keepRoom;
    }
}
