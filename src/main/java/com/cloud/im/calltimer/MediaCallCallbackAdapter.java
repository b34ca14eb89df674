/*
 * Abstract MediaCallListener base with empty onPrepared and onConnected, so subclasses can skip
 * these two events and handle the rest of the listener themselves.
 */
package com.cloud.im.calltimer;

import com.cloud.im.MediaCallListener;
import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.mediacall.IMMediaCallPreparedInfo;

public abstract class MediaCallCallbackAdapter implements MediaCallListener {
    @Override
    public void onPrepared(IMMediaCallPreparedInfo preparedInfo) {
    }

    @Override
    public void onConnected(IMMediaCallConnectInfo connectedInfo) {
    }
}
