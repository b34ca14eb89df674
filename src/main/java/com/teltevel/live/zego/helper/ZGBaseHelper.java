package com.teltevel.live.zego.helper;

import android.app.Application;

import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;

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
}
