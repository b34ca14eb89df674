/*
 * Callback interface with eleven methods for live video call events, covering errors, invites,
 * accepts, connects, cancels, closes, permission and connect acknowledgements. Each method takes
 * the matching model object from the livevideo package, except onError.
 */
package com.cloud.im;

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

public interface LiveVideoCallListener {
  /**
   * Takes the same IMMediaCallErrorInfo type that MediaCallListener.onError receives.
   */
  void onError(IMMediaCallErrorInfo errorInfo);
  void onAccepted(IMLiveVideoAcceptNotify notify);
  void onCloseNotify(IMLiveVideoCloseNotify notify);
  void onInvite(IMLiveVideoInviteNotify notify);
  void onCancelRsp(IMLiveVideoCancelRsp rsp);
  void onCancelNotify(IMLiveVideoCancelNotify notify);
  void onCloseRsp(IMLiveVideoCloseRsp rsp);
  void onConnectRsp(IMLiveVideoConnectRsp rsp);
  void onConnectNotify(IMLiveVideoConnectNotify notify);
  void onPermissionRsp(IMLiveVideoPermissionRsp rsp);
  void onConnectAckRsp(IMLiveVideoConnectNotifyAckRsp rsp);
}
