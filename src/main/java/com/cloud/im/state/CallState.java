package com.cloud.im.state;

/**
 * Where the app's 1:1 call stands: connected (set by ImManager) and whether the call screen was
 * opened from the live room.
 */
public class CallState {
    private static volatile boolean inCall;
    private static volatile boolean ringing;
    private static volatile boolean fromLiveRoom;

    /** True while a call is connected; with includeRinging also while one rings or dials. */
    public static boolean isInCall(boolean includeRinging) {
        return inCall || (includeRinging && ringing);
    }

    public static void setInCall(boolean value) {
        inCall = value;
    }

    public static void setRinging(boolean value) {
        ringing = value;
    }

    public static boolean isFromLiveRoom() {
        return fromLiveRoom;
    }

    public static void setFromLiveRoom(boolean value) {
        fromLiveRoom = value;
    }
}
