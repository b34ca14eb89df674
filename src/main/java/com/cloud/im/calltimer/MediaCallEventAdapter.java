/*
 * Abstract MediaCallListener base giving empty bodies for error, accepted, permission, connecting
 * and prepared events, so a subclass overrides only what it needs. Unlike MediaCallCallbackAdapter
 * it gives onConnected no body, so a concrete subclass supplies it unless the listener provides a
 * default.
 */
package com.cloud.im.calltimer;

import com.cloud.im.MediaCallListener;
import com.cloud.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.mediacall.IMMediaCallErrorInfo;
import com.cloud.im.model.mediacall.IMMediaCallPermissionInfo;
import com.cloud.im.model.mediacall.IMMediaCallPreparedInfo;

public abstract class MediaCallEventAdapter implements MediaCallListener {
    @Override
    public void onError(IMMediaCallErrorInfo errorInfo) {
    }

    @Override
    public void onAccepted(IMMediaCallAcceptedInfo acceptedInfo) {
    }

    @Override
    public void onPermission(IMMediaCallPermissionInfo permissionInfo) {
    }

    @Override
    public void onConnecting(IMMediaCallConnectInfo connectingInfo) {
    }

    @Override
    public void onPrepared(IMMediaCallPreparedInfo preparedInfo) {
    }
}
