package com.zego.zegoliveroom;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;

/**
 * Stand-in for the Zego video SDK (a device and renderer, not rebuilt): init and room login report
 * success on the main thread; mic and speaker switches are accepted.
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

    public boolean loginRoom(String roomId, int role, IZegoLoginCompletionCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoginCompletion(0));
        return true;
    }

    public boolean logoutRoom() {
        return true;
    }

    public boolean enableMic(boolean enable) {
        return true;
    }

    public boolean enableSpeaker(boolean enable) {
        return true;
    }
}
