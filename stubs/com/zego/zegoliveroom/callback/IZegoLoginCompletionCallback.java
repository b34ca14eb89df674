// Stand-in for the Zego SDK's room login callback: told the login's error code (0 is success).
package com.zego.zegoliveroom.callback;

public interface IZegoLoginCompletionCallback {
    void onLoginCompletion(int errorCode);
}
