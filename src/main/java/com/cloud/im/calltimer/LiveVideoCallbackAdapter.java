/*
 * Gives every LiveVideoCallListener callback here an empty body. The class can then be registered
 * as a do-nothing listener, or subclassed to override only the live-video events a caller cares
 * about. Any callback left alone silently drops its event. The class is concrete, not abstract, so
 * it can be instantiated directly.
 */
package com.cloud.im.calltimer;

import com.cloud.im.LiveVideoCallListener;
import com.cloud.im.model.mediacall.IMMediaCallErrorInfo;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoAcceptNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoCancelNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoCancelRsp;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoCloseNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoCloseRsp;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoConnectNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoConnectNotifyAckRsp;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoConnectRsp;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoInviteNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoPermissionRsp;

public class LiveVideoCallbackAdapter implements LiveVideoCallListener {
    @Override
    public void onError(IMMediaCallErrorInfo errorInfo) {
    }

    @Override
    public void onAccepted(IMLiveVideoAcceptNotify acceptNotify) {
    }

    @Override
    public void onCloseNotify(IMLiveVideoCloseNotify closeNotify) {
    }

    /**
     * Incoming invitations are ignored unless a subclass overrides this; nothing here answers or
     * rejects them.
     */
    @Override
    public void onInvite(IMLiveVideoInviteNotify inviteInfo) {
    }

    @Override
    public void onCancelRsp(IMLiveVideoCancelRsp cancelResponse) {
    }

    @Override
    public void onCancelNotify(IMLiveVideoCancelNotify cancelNotify) {
    }

    @Override
    public void onCloseRsp(IMLiveVideoCloseRsp closeResponse) {
    }

    @Override
    public void onConnectRsp(IMLiveVideoConnectRsp connectResponse) {
    }

    @Override
    public void onConnectNotify(IMLiveVideoConnectNotify connectNotify) {
    }

    @Override
    public void onPermissionRsp(IMLiveVideoPermissionRsp permissionRsp) {
    }

    /**
     * Acknowledgement of a connect notification; like the rest it does nothing here, so overriding
     * it is the only way to observe the result.
     */
    @Override
    public void onConnectAckRsp(IMLiveVideoConnectNotifyAckRsp connectAckRsp) {
    }
}
