package com.zego.zegoliveroom;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;

/**
 * Stand-in for the Zego video SDK (a device and renderer, not rebuilt): init reports success on
 * the main thread.
 */
public class ZegoLiveRoom {
    private boolean cameraEnabled = true;

    public static void setUser(String userId, String userName) {
    }

    public static void setSDKContext(String logPath, String soFullPath, long logFileSize, Application application) {
    }

    public static void setTestEnv(boolean testEnv) {
    }

    public static void setVerbose(boolean verbose) {
    }

    public static void setLogLevel(int level) {
    }

    /** The camera is on or off; with no camera here it only keeps the setting. */
    public boolean enableCamera(boolean enable) {
        cameraEnabled = enable;
        return true;
    }

    public boolean isCameraEnabled() {
        return cameraEnabled;
    }

    public boolean initSDK(long appId, byte[] appSign, IZegoInitSDKCompletionCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onInitSDK(0));
        return true;
    }
}
