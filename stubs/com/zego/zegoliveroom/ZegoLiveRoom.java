/*
 * Keeps the camera, mic and front-camera flags so their getters return the last setting; calls
 * that post nothing just return true.
 */
package com.zego.zegoliveroom;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.IZegoUpdatePublishTargetCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.HashMap;

/**
 * Stand-in for the Zego video SDK (a device and renderer, not rebuilt): init reports success on
 * the main thread; room login, publish and play report success to their callbacks on the main
 * thread.
 */
public class ZegoLiveRoom {
    private boolean cameraEnabled = true;
    private boolean micEnabled = true;
    private boolean frontCam = true;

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

    /** The camera (and below, the mic and which camera) is on or off; with no device here it only keeps the setting. */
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

    // Rooms, publishing and playing (the 1:1 call).

    private final Handler main = new Handler(Looper.getMainLooper());
    private IZegoRoomCallback roomCallback;
    private IZegoLivePublisherCallback publisherCallback;
    private IZegoLivePlayerCallback playerCallback;

    public boolean loginRoom(String roomID, int role, IZegoLoginCompletionCallback callback) {
        // The stream list is always empty, whereas the real SDK passes the streams already
        // published in the room.
        main.post(() -> callback.onLoginCompletion(0, new ZegoStreamInfo[0]));
        return true;
    }

    public boolean logoutRoom() {
        return true;
    }

    /**
     * Stored but never invoked, so streams other users add or remove are never reported, unlike
     * the real SDK.
     */
    public void setZegoRoomCallback(IZegoRoomCallback callback) {
        roomCallback = callback;
    }

    public void setZegoLivePublisherCallback(IZegoLivePublisherCallback callback) {
        publisherCallback = callback;
    }

    public void setZegoLivePlayerCallback(IZegoLivePlayerCallback callback) {
        playerCallback = callback;
    }

    public boolean startPublishing(String streamID, String title, int flag) {
        main.post(() -> {
            if (publisherCallback != null) {
                publisherCallback.onPublishStateUpdate(0, streamID, new HashMap<>());
            }
        });
        return true;
    }

    public boolean stopPublishing() {
        return true;
    }

    /**
     * The view is ignored and nothing is rendered.
     */
    public boolean startPlayingStream(String streamID, Object view) {
        main.post(() -> {
            if (playerCallback != null) {
                playerCallback.onPlayStateUpdate(0, streamID);
            }
        });
        return true;
    }

    /** Moves a playing stream to another view. */
    public boolean updatePlayView(String streamID, Object view) {
        return true;
    }

    public boolean stopPlayingStream(String streamID) {
        return true;
    }

    public boolean addPublishTarget(String url, String streamID, IZegoUpdatePublishTargetCallback callback) {
        main.post(() -> callback.onUpdatePublishTargetState(0, streamID));
        return true;
    }

    public boolean enableMic(boolean enable) {
        micEnabled = enable;
        return true;
    }

    public boolean isMicEnabled() {
        return micEnabled;
    }

    public boolean enableSpeaker(boolean enable) {
        return true;
    }

    public boolean setFrontCam(boolean front) {
        frontCam = front;
        return true;
    }

    public boolean isFrontCam() {
        return frontCam;
    }

    public boolean setPreviewView(Object view) {
        return true;
    }

    public boolean startPreview() {
        return true;
    }

    public boolean stopPreview() {
        return true;
    }

    /** Publishes a still picture in place of the camera while dummy capture is on. */
    public static boolean setDummyCaptureImagePath(String path, int channel) {
        return true;
    }

    public boolean enableDummyCapture(boolean enable) {
        return true;
    }

    public boolean setPlayVolume(int volume, String streamID) {
        return true;
    }
}
