package com.teltevel.live.zego.helper;

import android.app.Application;

import com.faceunity.FURenderer;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;

/**
 * Owns the Zego video SDK's one ZegoLiveRoom: the user it runs as and its init state.
 */
public class ZGBaseHelper {

    /** Where the SDK's init stands. */
    public enum ZGBaseState {
        WaitInitState, InitSuccessState, InitFailureState
    }

    private static final ZGBaseHelper INSTANCE = new ZGBaseHelper();
    private final ZegoLiveRoom zegoLiveRoom = new ZegoLiveRoom();
    private volatile ZGBaseState state = ZGBaseState.WaitInitState;

    public static ZGBaseHelper getInstance() {
        return INSTANCE;
    }

    /** Sets the user the SDK runs as, its log folder and size, before initSdk. */
    public void setup(String userId, String userName, String logPath, String soFullPath, long logFileSize,
                      Application application) {
        ZegoLiveRoom.setUser(userId, userName);
        ZegoLiveRoom.setSDKContext(logPath, soFullPath, logFileSize, application);
    }

    /** Inits the SDK; the callback gets 0 on success and the state follows the result. */
    public void initSdk(Application application, long appId, byte[] appSign, boolean testEnv,
                        IZegoInitSDKCompletionCallback callback) {
        ZegoLiveRoom.setTestEnv(testEnv);
        zegoLiveRoom.initSDK(appId, appSign, result -> {
            state = result == 0 ? ZGBaseState.InitSuccessState : ZGBaseState.InitFailureState;
            if (callback != null) {
                callback.onInitSDK(result);
            }
        });
    }

    public ZegoLiveRoom getZegoLiveRoom() {
        return zegoLiveRoom;
    }

    /** Turns the camera on or off. */
    public void enableCamera(boolean enable) {
        zegoLiveRoom.enableCamera(enable);
    }

    public ZGBaseState getState() {
        return state;
    }

    // Rooms (the 1:1 call).

    private final FURenderer fuRenderer = new FURenderer();
    private FURenderer.OnTrackingStatusChangedListener trackStatusListener;

    /** Logs into roomId; the callback gets 0 on success. */
    public boolean loginRoom(String roomId, int role, IZegoLoginCompletionCallback callback) {
        return zegoLiveRoom.loginRoom(roomId, role, callback);
    }

    public void logoutRoom(String roomId) {
        zegoLiveRoom.logoutRoom();
    }

    public void setRoomCallback(IZegoRoomCallback callback) {
        zegoLiveRoom.setZegoRoomCallback(callback);
    }

    /** Leaves the room and drops the callbacks; the SDK stays initialised. */
    public void release() {
        zegoLiveRoom.stopPreview();
        zegoLiveRoom.stopPublishing();
        zegoLiveRoom.logoutRoom();
        zegoLiveRoom.setZegoRoomCallback(null);
        zegoLiveRoom.setZegoLivePublisherCallback(null);
        zegoLiveRoom.setZegoLivePlayerCallback(null);
    }

    /** The beauty renderer the camera frames go through. */
    public FURenderer getFuRenderer() {
        return fuRenderer;
    }

    public void setTrackStatusListener(FURenderer.OnTrackingStatusChangedListener listener) {
        trackStatusListener = listener;
    }

    // The live room's camera.

    private boolean frontCamera = true;

    public void enableCamera(boolean enable, int channel) {
        zegoLiveRoom.enableCamera(enable);
    }

    public void enableDummyCapture(boolean enable) {
        zegoLiveRoom.enableDummyCapture(enable);
    }

    public void enableMic(boolean enable) {
        zegoLiveRoom.enableMic(enable);
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
        zegoLiveRoom.setFrontCam(frontCamera);
    }

    public void setPreviewView(android.view.TextureView view) {
        zegoLiveRoom.setPreviewView(view);
    }

    /** Starts the camera preview; its frames go through the beauty renderer's face tracking. */
    public void enablePreview(boolean enable) {
        if (!enable) {
            stopPreview();
            return;
        }
        zegoLiveRoom.startPreview();
        FURenderer.OnTrackingStatusChangedListener listener = trackStatusListener;
        if (listener != null) {
            new android.os.Handler(android.os.Looper.getMainLooper())
                    .post(() -> listener.onTrackStatusChanged(0, fuRenderer.getTrackedFaces()));
        }
    }

    public void stopPreview() {
        zegoLiveRoom.stopPreview();
    }
}
